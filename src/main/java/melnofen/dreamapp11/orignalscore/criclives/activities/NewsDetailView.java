/*
 * Shows one news item. The title, description and image URL are read from static NewsFragment
 * fields set before launch, not from the intent. The screen also shows an interstitial on each
 * open. Depending on MyPreference flags, it shows two promo images, ad labels, and a popup through
 * ads(View).
 */
package melnofen.dreamapp11.orignalscore.criclives.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jayshreerama.ramramharehar.R;

import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

import ads.manager.AdManager;

import app.match.fragment.NewsFragment;
import app.ui.widget.BaseActivity;

public class NewsDetailView extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        newsTitle = findViewById(R.id.newtitle);
        detailsText = findViewById(R.id.newDetails);
        newsImage = findViewById(R.id.imageNews);
        backButton = findViewById(R.id.toolBack);
        toolbarTitle = findViewById(R.id.title);

        toolbarTitle.setText("News Detail");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The text comes from NewsFragment statics, so this screen shows whatever item
        // NewsFragment stored last.
        if (getIntent() != null) {
            // The title view gets newsTitle and the details view newsDescription, as the fields are
            // filled in NewsFragment.
            newsTitle.setText(NewsFragment.newsTitle);
            detailsText.setText(NewsFragment.newsDescription);
            // The image loads only when a URL is set. The launcher icon is the placeholder while
            // loading and the fallback on error.
            if (NewsFragment.newsImageUrl != null) {
                Glide.with(this).load(NewsFragment.newsImageUrl).apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).fitCenter().error(R.mipmap.ic_launcher)).into(newsImage);
            }
        }
        AdManager.getInstance(NewsDetailView.this).showInterstitial(NewsDetailView.this, new AdManager.AdClosedListener() {
            @Override
            public void onAdClosed() {
            }
        }, AdManager.innerClickCount);
		if (MyPreference.getPromoStatus().equals("1")) {
		ImageView img1 =  findViewById(R.id.img1);
	
		img1.setVisibility(View.VISIBLE);
			// Each promo image picks its URL with a separate randomIndex(0,7) call into imageUrls,
			// so both images can land on the same index.
			Glide.with(this)
                .load(MyPreference.imageUrls.get(MyPreference.randomIndex(0,7)))
                .into(img1);
				
		ImageView img2 = findViewById(R.id.img2);
		img2.setVisibility(View.VISIBLE);
		Glide.with(this)
                .load(MyPreference.imageUrls.get(MyPreference.randomIndex(0,7)))
                .into(img2);
				
		// Both promo images open the same promo link through MyPreference.openPromoLink.
		img1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyPreference.openPromoLink(NewsDetailView.this);
                }
            });
        img2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyPreference.openPromoLink(NewsDetailView.this);
                }
            });
        }

		// When the ad label status is exactly "1", both ad label views become visible.
		if (MyPreference.getAdLabelStatus().equals("1")) {
            findViewById(R.id.ads).setVisibility(View.VISIBLE);
            findViewById(R.id.ads2).setVisibility(View.VISIBLE);
			
        }
    }

    public ImageView backButton, newsImage;
    public TextView newsTitle, detailsText, toolbarTitle;

    /**
     * Public, void, with one View parameter: the shape an android:onClick handler in a layout
     * needs. It shows the popup only when the popup status is exactly "1".
     */
    public void ads(View v) {
        if (MyPreference.getPopupStatus().equals("1")) {
            MyPreference.showPopup(NewsDetailView.this);
        }
    }
}
