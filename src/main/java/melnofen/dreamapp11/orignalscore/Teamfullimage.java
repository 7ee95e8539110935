/*
 * Shows one image full screen. Glide loads the path or URL from the "imgpath" extra into the
 * fullimg view, and the back control acts like the system back key.
 */
package melnofen.dreamapp11.orignalscore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jayshreerama.ramramharehar.R;

import androidx.appcompat.app.AppCompatActivity;

public class Teamfullimage extends AppCompatActivity {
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

        Intent intent = getIntent();
        imagePath = intent.getStringExtra("imgpath");
        fullImage = (ImageView) findViewById(R.id.fullimg);
        // Glide.with(this) ties the request to this activity's lifecycle, so the load is dropped
        // when the activity is destroyed.
        Glide.with(this).load(imagePath).into(fullImage);

    }
}
