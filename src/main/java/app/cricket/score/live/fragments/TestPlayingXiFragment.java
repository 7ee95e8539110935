/*
 * Builds a two-tab pager of PlayingXiFragment pages, one for the first innings and one for the
 * second. Each page is told its innings through its arguments bundle. The tab strip is then linked
 * to the pager, so each tab shows the title given to addFragment.
 */
package app.cricket.score.live.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jayshreerama.ramramharehar.R;

import app.match.adapter.TabsPagerAdapter;
import app.match.fragment.BaseFragment;
import app.match.fragment.PlayingXiFragment;

/**
 * The playing XI of a Test match: each side bats twice, so there is one tab of players per
 * innings.
 */
public class TestPlayingXiFragment extends BaseFragment {
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_test_playing_xi, container, false);
        tabLayout = rootView.findViewById(R.id.sliding_tabs);
        viewPager = rootView.findViewById(R.id.viewPager);
        // The child fragment manager ties the pages' lifecycle to this fragment.
        TabsPagerAdapter adapter = new TabsPagerAdapter(getChildFragmentManager());
        adapter.addFragment(inningsPage(1), getString(R.string.first_innings), null);
        adapter.addFragment(inningsPage(2), getString(R.string.second_innings), null);
        viewPager.setAdapter(adapter);
        // Runs after setAdapter, because setupWithViewPager builds its tabs from the adapter's
        // pages.
        tabLayout.setupWithViewPager(viewPager);
        return rootView;
    }

    /**
     * The innings number, 1 or 2 here, goes through setArguments, so it survives when the fragment
     * manager recreates the page.
     */
    public PlayingXiFragment inningsPage(int inning) {
        PlayingXiFragment page = new PlayingXiFragment();
        Bundle args = new Bundle();
        args.putInt("inning", inning);
        page.setArguments(args);
        return page;
    }
}
