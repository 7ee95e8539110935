package app.match.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jayshreerama.ramramharehar.R;

import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityMatchDetail;

/**
 * Restyles tab views when selection changes; the unselected tab gets the grey dot and dim text,
 * the selected one the full dot and white text.
 */
public class MatchTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final ActivityMatchDetail detail;

    public MatchTabSelectedListener(ActivityMatchDetail detail) {
        this.detail = detail;
    }

    @Override public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override public void onTabUnselected(TabLayout.Tab tab) {

        // Uses the stored tabIndex, not the tab argument, so this must run before onTabSelected
        // overwrites tabIndex with the new position.
        View mView = detail.tabLayout.getTabAt(detail.tabIndex).getCustomView();
        TextView txt = mView.findViewById(R.id.tabTxt);
        txt.setText("" + detail.tabTitles.get(detail.tabIndex));
        ((ImageView) mView.findViewById(R.id.tabic)).setBackgroundResource(R.drawable.ic_dots_unselect);
        txt.setTextColor(detail.getResources().getColor(R.color.dark_whiteBG));
        // The indicator is made transparent so the dot icon alone marks the selected tab.
        detail.tabLayout.setSelectedTabIndicatorColor(detail.getResources().getColor(R.color.Transparent));


    }

    @Override public void onTabSelected(TabLayout.Tab tab) {

        // Records the new position first; onTabUnselected relies on it to find the old tab on the next change.
        detail.tabIndex = detail.tabLayout.getSelectedTabPosition();
        View mView = detail.tabLayout.getTabAt(detail.tabIndex).getCustomView();
        TextView txt = mView.findViewById(R.id.tabTxt);
        txt.setText("" + detail.tabTitles.get(detail.tabIndex));
        ((ImageView) mView.findViewById(R.id.tabic)).setBackgroundResource(R.drawable.ic_dots);
        txt.setTextColor(detail.getResources().getColor(R.color.white));


    }
}
