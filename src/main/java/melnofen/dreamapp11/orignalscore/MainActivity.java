/*
 * Home screen with a drawer and three sport tabs. onCreate builds one fragment for each entry of
 * sportTitles, each bound to a fixed category id: Cricket 1, Kabaddi 8 and Football 2. It puts
 * these fragments into a TabPagerAdapter for the ViewPager, links the TabLayout to it, and then
 * gives each tab a custom view with an icon and a title. Tab changes after the first selection
 * request an interstitial. The drawer holds share, rating and privacy actions, and back leads to
 * Privacypolicy.
 */
package melnofen.dreamapp11.orignalscore;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bumptech.glide.Glide;
import com.jayshreerama.ramramharehar.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ads.manager.AdManager;

import app.bradafen.CricketFragment;
import app.bradafen.DynamicFragment;
import app.bradafen.MatchListFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {


    public DrawerLayout drawerLayout;
    /**
     * These are per-sport lists of the created fragments: each list holds one fragment type, while
     * the adapter holds all of them in tab order.
     */
    public ArrayList<DynamicFragment> kabaddiFragments = new ArrayList<>();
    public ArrayList<CricketFragment> cricketFragments = new ArrayList<>();
    public ArrayList<MatchListFragment> footballFragments = new ArrayList<>();
    public ViewPager viewPager;
    public TabPagerAdapter adapter;
    public TabLayout tabLayout;

    /**
     * Titles and icons are read by the same index, so both arrays must keep the same length and
     * order. A title with no matching icon makes sportIcons[i] throw inside the tab loop, where
     * the exception is only printed.
     */
    public String[] sportTitles = {"Cricket", "Kabaddi", "Football"};

    public int[] sportIcons = {R.drawable.icricket2, R.drawable.ikabaddi, R.drawable.ifootball};

    // Number of tab selections; the first one (at setup) shows no ad
    public int tabSelections = -1;

    static {
        new ArrayList<>();
    }

    /**
     * Sends a plain-text chooser whose message contains the app's store page, built from its
     * package name. Any exception is printed and ignored.
     */
    public static void shareApp(MainActivity activity) {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            String app = "Hello Friends, I'm using Team 11 Prediction App for make a dream team for all fantasy sports.\n\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\nApp link \n\n" +
                    "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            i.putExtra(Intent.EXTRA_TEXT, app);
            activity.startActivity(Intent.createChooser(i, "Share Using"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {

        // Back goes to Privacypolicy instead of closing this screen. When appName is "yes", the
        // move waits until the interstitial closes.
        if (AdManager.appName.equals("yes")) {
            AdManager.getInstance(MainActivity.this).showInterstitial(MainActivity.this, new AdManager.AdClosedListener() {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(MainActivity.this, Privacypolicy.class);
                    startActivity(intent);
                }
            }, AdManager.innerClickCount);
        } else {
            startActivity(new Intent(MainActivity.this, Privacypolicy.class));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_team);


        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);

        kabaddiFragments.clear();
        kabaddiFragments = new ArrayList<>();

        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // Starting from -1, the first call brings tabSelections to 0 and shows nothing.
                // From the second call on, each call requests an interstitial with the shared
                // click count.
                tabSelections++;
                if (tabSelections != 0)
                {
                    AdManager.getInstance(MainActivity.this).showInterstitial(MainActivity.this, new AdManager.AdClosedListener()
                    {
                        @Override
                        public void onAdClosed()
                        {

                        }
                    }, AdManager.innerClickCount);
                }

            }
        };
        // Register the tab listener only once
        tabLayout.addOnTabSelectedListener(tabListener);

        drawerLayout = findViewById(R.id.drawer);



        findViewById(R.id.shareapp).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                shareApp(MainActivity.this);
            }
        });


        findViewById(R.id.rating).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    // Opens the store page for this package. If no activity can handle the link,
                    // the exception is swallowed and nothing happens.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe)
                {

                }
            }
        });

        findViewById(R.id.drawerclick).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Toggles the start-side drawer.
                if (drawerLayout.isDrawerOpen(GravityCompat.START))
                {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else
                {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });

        findViewById(R.id.privacy).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The privacy entry opens webv, the same target that Privacypolicy uses for its
                // privacy button.
                Intent in = new Intent(MainActivity.this, webv.class);
                startActivity(in);
            }
        });
        // Invite uses the same share message as the share entry.
        findViewById(R.id.invitefrand).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                shareApp(MainActivity.this);
            }
        });


        // Tab order follows the order of sportTitles. Each title is matched by reference against a
        // literal, which works because Java interns string literals. A title built at runtime
        // would therefore match no branch and get no tab.
        try
        {
            kabaddiFragments = new ArrayList<>();
            adapter = new TabPagerAdapter(getSupportFragmentManager());
            for (int i = 0; i < sportTitles.length; i++) {
                if (sportTitles[i] == "Kabaddi") {
                    // Each sport's fragment is added to its own list and to the adapter, and its
                    // title is added at the same time, so fragments and titles stay index-aligned.
                    DynamicFragment kabaddiFrnt = new DynamicFragment("8");
                    kabaddiFragments.add(kabaddiFrnt);
                    adapter.fragments.add(kabaddiFrnt);
                    adapter.titles.add(sportTitles[i]);
                } else if (sportTitles[i] == "Cricket") {
                    CricketFragment cricketFrag = new CricketFragment("1");
                    cricketFragments.add(cricketFrag);
                    adapter.fragments.add(cricketFrag);
                    adapter.titles.add(sportTitles[i]);
                } else if (sportTitles[i] == "Football") {
                    MatchListFragment fbFrag = new MatchListFragment("2");
                   footballFragments.add(fbFrag);
                   adapter.fragments.add(fbFrag);
                   adapter.titles.add(sportTitles[i]);
                }


            }


            // If anything above throws, the error is printed and the pager may be left without an
            // adapter. In that case getTabAt returns no tabs, and the loop below catches each
            // failure.
            viewPager.setAdapter(adapter);
        }
            catch (Exception e) { e.printStackTrace();  }



        // setupWithViewPager creates one tab per adapter page using getPageTitle. The custom views
        // set below replace each tab's default look.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < sportTitles.length; i++) {
            try {
                String title = sportTitles[i];
                Log.e("title[i]", "title[i]:00  " + sportTitles[i]);
                // Every tab gets the lk_custom_tab layout, whose imgTab and tv_tabtitle views
                // receive the icon and title at the same index. A failure on one tab is printed
                // and the loop moves on to the next.
                tabLayout.getTabAt(i).setCustomView(R.layout.lk_custom_tab);
                View view = tabLayout.getTabAt(i).getCustomView();
                TextView tabTitle = (TextView) view.findViewById(R.id.tv_tabtitle);
                ImageView tabIcon = view.findViewById(R.id.imgTab);
                Glide.with(this).load(sportIcons[i]).into(tabIcon);
                tabTitle.setText(title + "");
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                    return;
                }
            }
        }




    }

    public class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * These lists are filled in parallel by onCreate. getCount follows fragments, so titles
         * must hold at least as many entries or getPageTitle throws.
         */
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();


        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        @Override
        public Fragment getItem(int pos) {
            // Returns the fragment already built for that position; no new fragment is created
            // here.
            return this.fragments.get(pos);
        }
    }
}
