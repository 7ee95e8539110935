/*
 * Shows a full-screen promo image picked at random from fullImageList, with the ad label shown
 * unless the label flag is "0". Taps on the image go to QuregaClickListener and taps on the close
 * icon go to NavigationClickListener, each given this activity.
 */
package melnofen.dreamapp11.orignalscore;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jayshreerama.ramramharehar.R;

import androidx.appcompat.app.AppCompatActivity;

import app.bradafen.NavigationClickListener;
import app.bradafen.QuregaClickListener;

import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

public class QuregaImgeActivity extends AppCompatActivity {

    public ImageView fullImage, closeImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quregafullimge);

        fullImage = findViewById(R.id.full_img);
        closeImage = findViewById(R.id.close_img);

        String query = MyPreference.nextScreen;


        loadImage();


        // Unlike the other screens, any value other than "0" shows the label here.
        if (MyPreference.getAdLabelStatus().equals("0"))
        {
            findViewById(R.id.ads).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ads).setVisibility(View.VISIBLE);
        }

        fullImage.setOnClickListener(new QuregaClickListener(QuregaImgeActivity.this));
        closeImage.setOnClickListener(new NavigationClickListener(QuregaImgeActivity.this));
    }


    public final void loadImage() {
        Glide.with(this).load(MyPreference.fullImageList.get(MyPreference.randomIndex(0, 9))).into(fullImage);
    }

    /**
     * Because back is ignored, leaving this screen within the app depends on the two image
     * listeners.
     */
    @Override
    public void onBackPressed() {
        // do nothing.
    }
}
