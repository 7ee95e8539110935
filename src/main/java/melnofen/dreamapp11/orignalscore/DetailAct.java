/*
 * Shows one category's matches: the category id arrives in the catid intent extra and is passed to
 * a DynamicFragment placed in the framl container. Remote flags read from MyPreference decide
 * whether two clickable promo images and the ad labels appear.
 */
package melnofen.dreamapp11.orignalscore;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jayshreerama.ramramharehar.R;

import androidx.appcompat.app.AppCompatActivity;

import app.bradafen.DynamicFragment;

import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

public class DetailAct extends AppCompatActivity {
public String catId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        if (MyPreference.getPromoStatus().equals("1"))
        {
            ImageView img1 = findViewById(R.id.img1);
            img1.setVisibility(View.VISIBLE);

            // Two promo images come from detailImageList, with two random indices
            // over 0 to 7. The list must cover every index randomIndex returns.
            Glide.with(this).load(MyPreference.detailImageList.get(MyPreference.randomIndex(0, 7))).into(img1);

            ImageView img2 = findViewById(R.id.img2);
            img2.setVisibility(View.VISIBLE);
            Glide.with(this).load(MyPreference.detailImageList.get(MyPreference.randomIndex(0, 7))).into(img2);

            // Both images open the same promo link, so which image was picked does not change the
            // target.
            img1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    MyPreference.openPromoLink(DetailAct.this);
                }
            });

            img2.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    MyPreference.openPromoLink(DetailAct.this);
                }
            });
        }

        // Only the exact string "1" turns the labels on. Any other value leaves their layout
        // visibility as it is.
        if (MyPreference.getAdLabelStatus().equals("1"))
        {
            findViewById(R.id.ads).setVisibility(View.VISIBLE);
            findViewById(R.id.ads2).setVisibility(View.VISIBLE);
        }

      // A missing extra gives null here, and that null is passed on to the fragment unchanged.
      catId=   getIntent().getStringExtra("catid");
        DynamicFragment dynamicFragment = new DynamicFragment(catId);
        // Put the category fragment into the frame
        getSupportFragmentManager().beginTransaction().replace(R.id.framl, dynamicFragment, null).commit();

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The on-screen back view calls onBackPressed, so it behaves the same as the
                // system back key.
                onBackPressed();
            }
        });
    }

}
