/*
 * Keeps the owning TabbedFragment's view pager in step with the tab bar: selecting a tab moves the
 * pager to that tab's position, while unselect and reselect do nothing.
 */
package app.match.fragment;

import com.google.android.material.tabs.TabLayout;

public class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final TabbedFragment owner;

    public TabSelectionListener(TabbedFragment tabbed) {
        this.owner = tabbed;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        owner.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
