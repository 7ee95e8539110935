/*
 * Hosts the main screen: a toolbar with a drawer toggle, a ViewPager of five fragments (live,
 * matches, leagues, favourite, more) linked to a TabLayout, and drawer rows that open a league
 * detail screen. onCreate fills tabTitles before the pager adapter is attached, because the page
 * count and the tab labels are read from that list. Each tab then gets a custom view with text and
 * a dot image. Drawer, tab, page and navigation events go to listener objects that are given this
 * activity. Pressing back leads to MainActivity, possibly after an interstitial ad.
 */
package melnofen.dreamapp11.orignalscore.footballlive.score.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jayshreerama.ramramharehar.R;

import ads.manager.AdManager;

import app.data.countries.CountryEntry;
import app.data.models.FlagText;
import app.data.models.TitledText;
import app.match.detail.HomeNavClickListener;
import app.match.detail.HomescreenDrawerListener;
import app.match.detail.HomescreenPageListener;
import app.match.detail.HomescreenTabListener;
import app.match.detail.SettingsNavClickListener;
import app.match.detail.TabTextClickListener;
import app.match.view.FavoriteFragment;
import app.match.view.LeaguesFragment;
import app.match.view.LiveMatchesFragment;
import app.match.view.MatchesFragment;
import app.match.view.MoreFragment;
import app.ui.adapter.LeagueSelectAdapter;

import melnofen.dreamapp11.orignalscore.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityHomescreen extends AppCompatActivity implements View.OnClickListener, LeagueSelectAdapter.HomescreenHost {

    public static final int DEFAULT_TAB = 0;

    /**
     * Index of the selected tab; starts at the first page.
     */
    public int selectedIndex = DEFAULT_TAB;
    public CharSequence title;
    public DrawerLayout drawerLayout;
    public ListView drawerList;
    public ActionBarDrawerToggle drawerToggle;
    public   TitledText[] navItems;
    public LinearLayout homeLayout;
    public  Toolbar toolbar;
    public LeagueSelectAdapter leagueAdapter;

    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Read by selectItem with the same index as countryGroups; the string is passed on as the
     * detail screen's image URL.
     */
    public ArrayList<String> drawerItems = new ArrayList<String>();
    public ArrayList<String> drawerIcons= new ArrayList<String>();
    public ArrayList<CountryEntry> countryGroups = new ArrayList<CountryEntry>();


    public ArrayList<String> favoriteTitles= new ArrayList<String>();
    public ArrayList<String> tabTitles= new ArrayList<String>();
    public ProgressDialog progressDialog;


    public HashMap<Integer,ArrayList<FlagText>> favoriteMatches = new HashMap<Integer,ArrayList<FlagText>>();

    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {

        // When the flag equals "yes", MainActivity is started only from onAdClosed, after the
        // interstitial is dismissed; otherwise it starts at once. super.onBackPressed is not
        // called, so this activity is not finished here.
        if (AdManager.appName.equals("yes")) {

            AdManager.getInstance(this).showInterstitial(this, new AdManager.AdClosedListener() {
                @Override
                public void onAdClosed() {
                    Intent i_exit = new Intent(ActivityHomescreen.this, MainActivity.class);
                    startActivity(i_exit);
                }
            }, AdManager.innerClickCount);
        } else {
            Intent i_exit1 = new Intent(ActivityHomescreen.this, MainActivity.class);
            startActivity(i_exit1);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homescreentest);
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.addDrawerListener(new HomescreenDrawerListener(this));


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // The order of these titles is the tab order, and it must line up with positions 0 to 4 in
        // HomePagerAdapter.getItem.
        tabTitles.add(getResources().getString(R.string.Tab_Live));
        tabTitles.add(getResources().getString(R.string.Tab_Matches));
        tabTitles.add(getResources().getString(R.string.Tab_Leagues));
        tabTitles.add(getResources().getString(R.string.Tab_Favorite));
        tabTitles.add(getResources().getString(R.string.Tab_More));

        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viepager);
        homeLayout=findViewById(R.id.lblhoems);

        ImageView iv_btn=findViewById(R.id.iv_btnightmode);



        LinearLayout lbl_setting=findViewById(R.id.lbl_setting);

        lbl_setting.setOnClickListener(new SettingsNavClickListener(this));


        homeLayout.setOnClickListener(new HomeNavClickListener(this));


        // setupWithViewPager creates one tab per page, labelled by getPageTitle. The custom views
        // below can only be attached after that, because getTabAt needs the tabs to exist.
        final HomePagerAdapter pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // A limit of 4 keeps all five pages alive, so no page is built while it becomes visible
        // (the tabs load in setUserVisibleHint, which needs the page attached).
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.Transparent));


        // Only the first tab starts in the selected style: white text and the filled dot. The
        // other tabs get the dimmer colour and the unselected dot drawable.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {

            View view = LayoutInflater.from(this).inflate(R.layout.texttab_layout, null);
            TextView textView = view.findViewById(R.id.tabTxt);
            ImageView imageView = view.findViewById(R.id.tabic);

            textView.setText("" + tabTitles.get(i));

            // The font file is loaded from assets once for each tab.
            textView.setTypeface(Typeface.createFromAsset(getAssets(), "Poppins-Regular.otf"));

            textView.setAllCaps(false);

            if (i == 0) {
                textView.setTextColor(getResources().getColor(R.color.white));
                imageView.setBackgroundResource(R.drawable.ic_dots);

            }else{
                textView.setTextColor(getResources().getColor(R.color.dark_whiteBG));
                tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.Transparent));
                imageView.setBackgroundResource(R.drawable.ic_dots_unselect);

            }
            TabLayout.Tab tab = tabLayout.getTabAt(i);

            // getTabAt cannot return null here, because i stays below getTabCount. The custom view
            // replaces the default tab label.
            tab.setCustomView(view);
        }

        tabLayout.setOnClickListener(new TabTextClickListener(this));

        tabLayout.addOnTabSelectedListener(new HomescreenTabListener(this));
        viewPager.addOnPageChangeListener(new HomescreenPageListener(this));


        final TextView txtvw=findViewById(R.id.lbl_toolbartitle);



        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.left_drawer);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Must come before getSupportActionBar, which returns the toolbar's action bar only once
        // it has been installed.
        setSupportActionBar(toolbar);


        ActionBar actionBar=getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The two string arguments are the accessibility descriptions for opening and closing the
        // drawer.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,toolbar, R.string.app_name,R.string.app_name);

        drawerToggle.syncState();


    }
    @Override
    public void onClick(View view) {


    }

    /**
     * Drawer row click: opens the league detail of that favourite country. countryGroups and
     * drawerItems hold the rows in drawer order.
     */
    public void selectItem(int position) {
        drawerLayout.closeDrawer(GravityCompat.START);
        // Passes the row to the detail screen through its static fields instead of Intent extras,
        // so they must be set before startActivity.
        ActivityLeagueDetailscreen.countryName = countryGroups.get(position).url;
        ActivityLeagueDetailscreen.countryImageUrl = drawerItems.get(position);
        // The drawer position itself is used as the league id.
        ActivityLeagueDetailscreen.leagueId = position;
        startActivity(new Intent(this, ActivityLeagueDetailscreen.class));
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button click to open or close the drawer; other menu items
        // fall through.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();
    }
    @Override
    public void setTitle(CharSequence title) {
        // The title is also kept in a field, and it appears on the toolbar that onCreate set as
        // the action bar.
        this.title=title;
        ActionBar actionBar=getSupportActionBar();
        actionBar.setTitle(this.title);
    }
    /**
     * Creates a new fragment for each position whenever the pager asks for one;
     * FragmentStatePagerAdapter saves and restores the state of fragments that are removed.
     */
    public class HomePagerAdapter extends FragmentStatePagerAdapter {

        public HomePagerAdapter(FragmentManager fm) {

            super(fm);

        }

        /**
         * The fragment made by the last getItem call, which is not necessarily the page on screen.
         */
        public Fragment currentFragment = null;

        @Override
        public Fragment getItem(int pos) {
            if (pos == 0) {
                currentFragment = new LiveMatchesFragment();
            }
            else if (pos == 1) {
                currentFragment = new MatchesFragment();
            }
            else if (pos == 2) {
                currentFragment = new LeaguesFragment();
            }
            else if (pos == 3) {
                currentFragment = new FavoriteFragment();
            }
            else if (pos == 4) {
                currentFragment = new MoreFragment();
            }
            // A position outside 0 to 4 returns the previously created fragment, or null if none
            // has been created yet.
            return currentFragment;
        }

        @Override
        public int getCount() {
            // Five titles are added in onCreate, so there are five pages.
            return tabTitles.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all pages instead
            // of keeping the existing fragments.
            return POSITION_NONE;

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Used by setupWithViewPager to label each tab before its custom view replaces the
            // label.
            return tabTitles.get(position);
        }
    }



}
