/*
 * Shows the team images passed in by the launching intent as a list in a RecyclerView fed by
 * TeamImageAdapter, with an on-screen back control.
 */
package melnofen.dreamapp11.orignalscore;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jayshreerama.ramramharehar.R;

import androidx.appcompat.app.AppCompatActivity;

import app.bradafen.TeamImageAdapter;

import java.util.ArrayList;

public class Teamdetail extends AppCompatActivity {


    public RecyclerView bottomList;
    static {
        new ArrayList<>();
    }
    /**
     * Starts empty, but onCreate replaces it with the "arrayimage" string list extra from the
     * launching intent.
     */
    public ArrayList<String> imageList = new ArrayList<>() ;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teamdetail);
        Intent intent = getIntent();
        String mathchid = intent.getStringExtra("mathchid");
        imageList = getIntent().getStringArrayListExtra("arrayimage");
        bottomList = (RecyclerView) findViewById(R.id.rvBottom);
        // The caller must put an "arrayimage" extra. Without it, getStringArrayListExtra returns
        // null and the size() call here throws.
        Log.e("teamimageList", "teamimageList.size:-- " +imageList.size());


        // The on-screen back control goes through onBackPressed, so it acts the same as the system
        // back key.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        TeamImageAdapter adapter = new TeamImageAdapter(imageList,Teamdetail.this);
        bottomList.setAdapter(adapter);
    }
}
