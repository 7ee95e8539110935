/*
 * Handles a click on a home-screen tab by giving the currently selected tab white text and the
 * selected dots, the same styling HomescreenTabListener applies on selection.
 */
package app.match.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jayshreerama.ramramharehar.R;

import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityHomescreen;

public class TabTextClickListener implements View.OnClickListener {

    public final ActivityHomescreen activity;

    public TabTextClickListener(final ActivityHomescreen activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The styling follows tabLayout's selected position, not the clicked view. Storing that
        // position in selectedIndex keeps HomescreenTabListener's unselect step pointed at this
        // tab.
        activity.selectedIndex = this.activity.tabLayout.getSelectedTabPosition();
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
