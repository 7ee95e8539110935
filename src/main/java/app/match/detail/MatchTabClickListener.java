package app.match.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jayshreerama.ramramharehar.R;

import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityMatchDetail;

public class MatchTabClickListener implements View.OnClickListener {
    public final ActivityMatchDetail activity;

    /**
     * Constructor for initializing the listener with the given activity.
     *
     * @param activity the parent activity hosting the tab view
     */
    public MatchTabClickListener(final ActivityMatchDetail activity) {
        this.activity = activity;
    }

    /**
     * Called when a tab is clicked.
     * Updates the tab label and icon styling to reflect the selected state.
     *
     * @param view the clicked view
     */
    @Override
    public void onClick(View view) {
        // The selected position is read from the layout, so it reflects the current selection
        // rather than the click.
        activity.tabIndex = activity.tabLayout.getSelectedTabPosition();

        TabLayout.Tab tab = activity.tabLayout.getTabAt(activity.tabIndex);
        View tabView = tab.getCustomView();
        TextView tabtxt = (TextView) tabView.findViewById(R.id.tabTxt);

        tabtxt.setText("" + activity.tabTitles.get(activity.tabIndex));
        tabtxt.setTextColor(activity.getResources().getColor(R.color.white));

        // The icon is looked up in the clicked view while the text comes from the selected tab;
        // the clicked view must contain R.id.tabic or this throws.
        ImageView tabic = (ImageView) view.findViewById(R.id.tabic);
        tabic.setBackgroundResource(R.drawable.ic_dots);
    }
}
