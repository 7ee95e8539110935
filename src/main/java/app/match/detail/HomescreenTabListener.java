/*
 * Restyles the home screen's custom tab views as the selection moves. The tab being left gets dark
 * text and the unselected dots, and the new tab gets white text and the selected dots. Both
 * callbacks share the activity's selectedIndex: onTabSelected writes it and onTabUnselected reads
 * it on the next change, so the order in which TabLayout calls them matters. TabTextClickListener
 * writes the same field.
 */
package app.match.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jayshreerama.ramramharehar.R;

import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityHomescreen;

public class HomescreenTabListener implements TabLayout.OnTabSelectedListener {

    public final ActivityHomescreen activity;

    public HomescreenTabListener(final ActivityHomescreen activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Runs on unselect and reads selectedIndex before onTabSelected updates it, so it restyles the
     * tab being left.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View selview = this.activity.tabLayout.getTabAt(this.activity
                .selectedIndex).getCustomView();
        TextView tabtxt = (TextView) selview.findViewById(R.id.tabTxt);
        // The label is rewritten from tabTitles at that index; concatenating with "" turns any
        // title object into its string form.
        tabtxt.setText("" + this.activity.tabTitles.get(this.activity.selectedIndex));
        tabtxt.setTextColor(this.activity.getResources().getColor(R.color.dark_whiteBG));
        ImageView tabic1 = (ImageView) selview.findViewById(R.id.tabic);
        tabic1.setBackgroundResource(R.drawable.ic_dots_unselect);
        // Nothing in this class sets the indicator colour back, so after the first change the
        // custom dots are the only selection marker.
        this.activity.tabLayout.setSelectedTabIndicatorColor(this.activity.getResources()
                .getColor(R.color.Transparent));
    }

    /**
     * Stores the new position first, because onTabUnselected reads selectedIndex on the next
     * change.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        this.activity.selectedIndex = this.activity.tabLayout.getSelectedTabPosition();
        View selectView =
                this.activity.tabLayout.getTabAt(this.activity
                        .selectedIndex).getCustomView();
        TextView tabtxt = (TextView) selectView.findViewById(R.id.tabTxt);
        tabtxt.setText(
                "" + activity.tabTitles.get(activity.selectedIndex));
        tabtxt.setTextColor(this.activity.getResources().getColor(R.color.white));
        ImageView tabic = (ImageView) selectView.findViewById(R.id.tabic);
        tabic.setBackgroundResource(R.drawable.ic_dots);
    }
}
