/*
 * Lists the prediction images of one match. It reads the image URL list that MatchListAdapter put
 * under "arrayimage" and asks AdManager for an interstitial with innerClickCount. It then binds
 * the list to a TeamImageAdapter, whose rows open TeamFullImageActivity.
 */
package app.teams;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jayshreerama.ramramharehar.R;

import ads.manager.AdManager;

import java.util.ArrayList;

public class TeamDetailActivity extends AppCompatActivity {
    public TeamDetailActivity() {
    }
    public static ArrayList<MatchResult> matchList = new ArrayList<>();

    public ArrayList<String> images=new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teamdetail);

        // The list comes straight from the intent and is passed as is to the log below and to the
        // adapter.
        images = getIntent().getStringArrayListExtra("arrayimage");

        recyclerView=findViewById(R.id.rvBottom);

        // The close listener is empty, so the screen is built the same way whether or not an ad
        // appears.
        AdManager.getInstance(this).showInterstitial(this, new AdManager.AdClosedListener() {
            @Override
            public void onAdClosed() {
            }
        },AdManager.innerClickCount);

        Log.e("teamimageList", "teamimageList.size:-- "+ images.size());

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        TeamImageAdapter adapter = new TeamImageAdapter(images, this);
        recyclerView.setAdapter(adapter);

    }
}
