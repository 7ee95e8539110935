package app.ui.widget;

import androidx.fragment.app.Fragment;

import d.n.a.j_2;
import d.n.a.s;

import java.util.List;

/**
 * Each page is served straight from the list, so the list must not change while the pager holds
 * it.
 */
public class FragmentListPagerAdapter extends s {
    public List<Fragment> fragments;

    /**
     * The orientation argument is not used.
     */
    public FragmentListPagerAdapter(j_2 fragmentManager, int orientation, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment l(int i) {
        return this.fragments.get(i);
    }

    @Override
    public int c() {
        return this.fragments.size();
    }
}
