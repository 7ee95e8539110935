/*
 * Shows one news item from static fields that the caller sets before starting this screen: title,
 * year, description and image. The share button, no-data view and author label are hidden, and the
 * back button gets a FinishOnClickListener built with this activity.
 */
package melnofen.dreamapp11.orignalscore.footballlive.score.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.jayshreerama.ramramharehar.R;

import app.match.detail.FinishOnClickListener;

public class ActivityNewsDetail extends AppCompatActivity {

    public ImageView backButton, shareButton, backgroundImage;
    /**
     * Static, so they hold the last item shown until the caller sets them again; a null field
     * leaves its label with the layout's text.
     */
    public static String newsTitle, newsYear, newsDescription, newsImageUrl;
    public TextView headerLabel, authorLabel, yearLabel, descriptionLabel;
    public RelativeLayout noDataView, dataView;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newdetail);
        backButton = (ImageView) findViewById(R.id.iv_btnback);
        shareButton = (ImageView) findViewById(R.id.iv_btnshare);
        backButton.setOnClickListener(new FinishOnClickListener(this));
        shareButton.setVisibility(View.GONE);
        noDataView = (RelativeLayout) findViewById(R.id.relnodata);
        dataView = (RelativeLayout) findViewById(R.id.reldataview);
        noDataView.setVisibility(View.GONE);
        dataView.setVisibility(View.VISIBLE);
        headerLabel = (TextView) findViewById(R.id.lbl_header);
        authorLabel = (TextView) findViewById(R.id.lbl_authorName);
        yearLabel = (TextView) findViewById(R.id.lbl_year);
        descriptionLabel = (TextView) findViewById(R.id.lbl_fulldescription);
        backgroundImage = (ImageView) findViewById(R.id.bgImage);
        if (newsYear != null)
            yearLabel.setText("" + newsYear);
        if (newsTitle != null)
            headerLabel.setText("" + newsTitle);
        // A description equal to "null" in any case shows the title instead; otherwise the
        // non-greedy pattern strips tags, for example "<p>Goal <b>now</b></p>" becomes "Goal now".
        if (newsDescription != null) {
            if (newsDescription.equalsIgnoreCase("null"))
                descriptionLabel.setText("" + newsTitle);
            else {
                String textWithoutTags = newsDescription.replaceAll("\\<.*?\\>", "");
                descriptionLabel.setText("" + textWithoutTags);
            }
        }
        // Glide shows the placeholder while newsImageUrl loads.
        Glide.with(ActivityNewsDetail.this).load(newsImageUrl).fitCenter().placeholder(R.drawable.ic_placeholder).into(backgroundImage);
        authorLabel.setVisibility(View.GONE);
    }
}
