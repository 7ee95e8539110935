/*
 * Shows statistics for the match whose id is in HomeActivity.matchId as up to three tabs, each a
 * WebViewFragment holding one stat description. onCreateView binds the layouts, links the tab
 * strip to the pager and sends the stats request behind a progress dialog. MatchStatsCallback
 * later stores the first stat item in stats and calls setupTabs to fill the pager; until then the
 * pager has no adapter.
 */
package app.match.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jayshreerama.ramramharehar.R;

import app.match.adapter.TabsPagerAdapter;
import app.news.model.MatchStatsResponse;
import melnofen.dreamapp11.orignalscore.criclives.activities.HomeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class MatchStatsFragment
        extends BaseFragment
{
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public List<Fragment> fragments = new Vector();
    public LinearLayout mainLayout;
    public LinearLayout noDataLayout;
    /**
     * Taken from getActivity in onCreateView and used by MatchStatsCallback for toasts; it is null
     * before the view is created.
     */
    public Context context;
    /**
     * Set by MatchStatsCallback; setupTabs needs at least one element here.
     */
    public ArrayList<MatchStatsResponse.StatItem> stats;

    public MatchStatsFragment() {}

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View localView = inflater.inflate(R.layout.fragment_match_stats, container, false);
        this.context = getActivity();
        this.mainLayout = localView.findViewById(R.id.mainLy);
        this.noDataLayout = localView.findViewById(R.id.noDataLy);

        this.tabLayout = localView.findViewById(R.id.sliding_tabs);
        this.viewPager = localView.findViewById(R.id.viewPager);
        // Linking before any adapter exists works because the tab strip follows the pager's
        // adapter once setupTabs calls setAdapter.
        this.tabLayout.setupWithViewPager(this.viewPager);

        // Without an attached activity no request is sent and the fragment stays empty.
        if (getActivity() != null) {
            try {
                if (isNetworkAvailable())
                {
                    // MatchStatsCallback dismisses this dialog on every reply path.
                    showProgress("Loading..");
                    HashMap<String, String> map = new HashMap<>();
                    // The request sends HomeActivity.matchId as the match id, turned into a string
                    // with + "".
                    map.put("MatchId", HomeActivity.matchId + "");

                    buildApi(baseUrl).getMatchStats(map).enqueue(new MatchStatsCallback(this));

                } else {
                    // Offline, only a toast is shown; this fragment never retries.
                    showToast(this.context, getString(R.string.no_internet));
                }
            } catch (Exception ignored) {}
        }
        return localView;
    }

    public void setupTabs()
    {
        // The pages live inside this fragment, so they belong to its child fragment manager.
        TabsPagerAdapter localTabsPagerAdapter = new TabsPagerAdapter(getChildFragmentManager());

        WebViewFragment localWebViewFragment;

        // A tab is added only when its name is non-null and non-empty, so the pager holds zero to
        // three pages in the order stat 1, 2, 3. Example: names "Batting", "" and "Bowling" give
        // two tabs.
        if ((this.stats.get(0).getStat1Name() != null) && (this.stats.get(0).getStat1Name().length() > 0))
        {
            localWebViewFragment = new WebViewFragment();
            Bundle localBundle = new Bundle();
            // The description goes both into the WebViewFragment arguments under "webViewData" and
            // into the adapter entry.
            localBundle.putSerializable("webViewData", this.stats.get(0).getStat1Descr());
            localWebViewFragment.setArguments(localBundle);
            localTabsPagerAdapter.addFragment(localWebViewFragment, this.stats.get(0).getStat1Name(), this.stats.get(0).getStat1Descr());
            Log.e(" addFragment ", " addFragment ");
        }

        if ((this.stats.get(0).getStat2Name() != null) && (this.stats.get(0).getStat2Name().length() > 0))
        {
            localWebViewFragment = new WebViewFragment();
            Bundle localBundle = new Bundle();
            localBundle.putSerializable("webViewData", this.stats.get(0).getStat2Descr());
            localWebViewFragment.setArguments(localBundle);
            localTabsPagerAdapter.addFragment(localWebViewFragment, this.stats.get(0).getStat2Name(), this.stats.get(0).getStat2Descr());
            Log.e(" addFragment ", " addFragment ");
        }

        if ((this.stats.get(0).getStat3Name() != null) && (this.stats.get(0).getStat3Name().length() > 0))
        {
            localWebViewFragment = new WebViewFragment();
            Bundle localBundle = new Bundle();
            localBundle.putSerializable("webViewData", this.stats.get(0).getStat3Descr());
            localWebViewFragment.setArguments(localBundle);
            localTabsPagerAdapter.addFragment(localWebViewFragment, this.stats.get(0).getStat3Name(), this.stats.get(0).getStat3Descr());
            Log.e(" addFragment ", " addFragment ");
        }
        // The adapter is set last, so the tab strip shows all the added pages at once.
        this.viewPager.setAdapter(localTabsPagerAdapter);
    }
}
