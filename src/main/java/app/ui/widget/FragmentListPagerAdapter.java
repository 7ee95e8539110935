/*
 * Feeds a ViewPager from a caller-supplied fragment list, so list order is page order and getCount
 * returns the list size.
 */
package app.ui.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Stored by reference, not copied, so after changing the list the adapter needs
     * notifyDataSetChanged().
     */
    public List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fragmentManager, int orientation, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return this.fragments.get(i);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }
}
