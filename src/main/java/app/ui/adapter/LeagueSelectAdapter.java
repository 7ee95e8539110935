/*
 * Builds rows for an array of TitledText entries, each with a circular image loaded from the
 * entry's subtitle and the entry's title as text. The row at selectedIndex is drawn white on the
 * theme color and the others black on white. A tap on a row passes its position to selectItem on
 * homeScreen, cast to ActivityHomescreen.
 */
package app.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jayshreerama.ramramharehar.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.data.models.TitledText;
import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityHomescreen;

public class LeagueSelectAdapter extends ArrayAdapter<TitledText> {
    /**
     * activity, selectedIndex and the two view fields are static, so all instances share them;
     * each constructor call overwrites activity and selectedIndex for every adapter.
     */
    public static Activity activity;
    public int layoutResource;
    public HomescreenHost homeScreen;
    public TitledText[] leagues = null;
    /**
     * Holds the container of the row most recently built by getView, as txtTitle holds its title.
     */
    public static RelativeLayout rowContainer;
    public static int selectedIndex = 0;
    public static TextView txtTitle;

    public interface HomescreenHost {
    }

    public LeagueSelectAdapter(Activity activity, int layoutResource, TitledText[] leagues, int selectedIndex) {
        super(activity, layoutResource, leagues);
        this.layoutResource = layoutResource;
        LeagueSelectAdapter.activity = activity;
        LeagueSelectAdapter.selectedIndex = selectedIndex;
        this.leagues = leagues;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; convertView is not reused.
        View row = activity.getLayoutInflater().inflate(this.layoutResource, parent, false);
        CircleImageView imageView = (CircleImageView) row.findViewById(R.id.imageViewIcon);
        txtTitle = (TextView) row.findViewById(R.id.textViewName);
        rowContainer = (RelativeLayout) row.findViewById(R.id.relmaisn);
        // One of the branches below always overwrites it.
        txtTitle.setTextColor(Color.BLACK);
        rowContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing while homeScreen is null; otherwise it must be an
                // ActivityHomescreen for the cast to succeed.
                if (LeagueSelectAdapter.this.homeScreen != null) {
                    ((ActivityHomescreen) LeagueSelectAdapter.this.homeScreen).selectItem(position);
                }
            }
        });
        if (selectedIndex == position) {
            txtTitle.setTextColor(getContext().getResources().getColor(R.color.white));
            rowContainer.setBackgroundColor(getContext().getResources().getColor(R.color.themecolor));
        } else {
            txtTitle.setTextColor(getContext().getResources().getColor(R.color.black));
            rowContainer.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }
        TitledText entry = this.leagues[position];
        RequestBuilder<Drawable> error = Glide.with(activity).load(entry.subtitle).error(R.drawable.ic_placeholder);
        error.into(imageView);
        txtTitle.setText(entry.title);
        return row;
    }
}
