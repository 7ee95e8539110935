package app.match.fragment;

import androidx.viewpager.widget.ViewPager;

/**
 * A screen of tabbed pages with pull to refresh, as FragmentRefreshListener and
 * TabSelectionListener use it.
 */
public abstract class TabbedFragment extends BaseFragment {
    /**
     * Subclasses assign this field; it stays null until they do.
     */
    public ViewPager viewPager;

    /**
     * Reloads the screen's data when the list is pulled.
     */
    public abstract void refresh();
}
