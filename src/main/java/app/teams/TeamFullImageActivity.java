/*
 * Shows one image full screen. It takes the URL that TeamImageAdapter passed under "imgpath",
 * loads it into the fullimg view with Glide, and asks AdManager for an interstitial when the
 * screen opens. The back button just calls onBackPressed().
 */
package app.teams;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import com.jayshreerama.ramramharehar.R;

import ads.manager.AdManager;

public class TeamFullImageActivity extends AppCompatActivity {

    public String imagePath;
    public ImageView fullImage;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teamfullimage);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        AdManager.getInstance(this).showInterstitial(this, new AdManager.AdClosedListener() {
            @Override
            public void onAdClosed() {

            }
        },AdManager.innerClickCount);

         // This key must match the putExtra in TeamImageAdapter; Glide loads whatever string is
         // found here.
         imagePath = getIntent().getStringExtra("imgpath");

        fullImage=findViewById(R.id.fullimg);

        Glide.with(this).load(imagePath).into(fullImage);
    }

}
