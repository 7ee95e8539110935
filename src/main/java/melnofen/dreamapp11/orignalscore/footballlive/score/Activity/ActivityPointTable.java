/*
 * Shows a country's point table screen: a header with the country name and a flag image loaded by
 * Glide, and a two-tab pager whose first page is StandingsFragment and second MatchesFragment. The
 * static countryName and countryCode must be set before the activity starts, since onCreate reads
 * both. Tabs get custom views styled in onCreate, and the tab listener keeps the selectedTab field
 * in step so the previously selected tab can be dimmed when another is picked. A StandingsFragment
 * is also placed in the flContent container, separate from the pager's own copy.
 */
package melnofen.dreamapp11.orignalscore.footballlive.score.Activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.standings.MatchesFragment;
import app.ui.standings.StandingsFragment;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.material.tabs.TabLayout;
import com.jayshreerama.ramramharehar.R;

import crypto.SafeDecrypter;

import java.util.ArrayList;

public class ActivityPointTable extends AppCompatActivity {
    public DrawerLayout drawerLayout;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> tabTitles = new ArrayList<>();
    public ImageView backButton;
    /**
     * Position of the tab last styled as selected; written in onTabSelected and in the TabLayout
     * click handler, and read in onTabUnselected to find the tab to dim. It starts at 0 to match
     * the tab styled as selected in onCreate.
     */
    public int selectedTab = 0;
    /**
     * Static, so a caller sets it before starting this activity; onCreate reads it once, and if it
     * was never set the label shows the text "null" because of the string concatenation.
     */
    public static String countryName;
    /**
     * Read in onCreate to build the flag file name; it must be non-null there, since toLowerCase
     * is called on it.
     */
    public static String countryCode;
    public static int pendingTab=0;
    public RoundedImageView flagImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pointtable);
        backButton=(ImageView)findViewById(R.id.iv_btnback);
        flagImage = findViewById(R.id.iv_flag);
        TextView lblCountryName = findViewById(R.id.lbl_countryName);
        lblCountryName.setText("" + countryName);
        // The flag address is the decrypted base string followed by the lowercased code and .png,
        // so a code of "IN" asks for in.png; fitCenter scales the image inside the view and the
        // placeholder drawable shows while it loads.
        Glide.with(this).load(SafeDecrypter.decryptOrEmpty("5A169281EDDBC88769118763F945DC3589533DFD4DDB816A35A6B0E55FBD01C65C1D9B3FB71DE49579CB3FF64511D97EF63F1C0B93F9038808E9A3EE5048E6DD")+ String.format ("%s.png", countryCode.toLowerCase())).fitCenter().placeholder(R.drawable.ic_placeholder).into(flagImage);

        // Walks the whole drawer layout and sets the Poppins font on every TextView in it; the tab
        // views inflated below are not in the tree yet, so the tab loop sets their font itself.
        setFontRecursively(getApplicationContext(),findViewById(R.id.drawer_layout));
        tabTitles.add(getResources().getString(R.string.Tab_Table));
        tabTitles.add(getResources().getString(R.string.Tab_Match));
        tabLayout = findViewById(R.id.tabs);
        drawerLayout = findViewById(R.id.drawer_layout);
        Fragment myfragment = null;
        // Class.newInstance calls the fragment's public no-argument constructor; any exception it
        // throws is only printed.
        Class fragmentClass = StandingsFragment.class;
        try {

            myfragment = (Fragment) fragmentClass.newInstance();

        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // This fragment goes into flContent on its own, apart from the pager, which builds its own
        // StandingsFragment through the adapter.
        fragmentManager.beginTransaction().replace(R.id.flContent, myfragment, null).commit();

        setTitle("FootBall");
        drawerLayout.closeDrawers();
        viewPager = (ViewPager) findViewById(R.id.viepager);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tabPagerAdapter);
        // setupWithViewPager creates one tab per adapter page, with getPageTitle as its text, so
        // the tabs exist only after this call and the styling loop below depends on it.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(tabLayout.getTabCount());
        // This later call replaces the limit of 2 taken from the tab count, so the pager keeps up
        // to 3 pages on each side of the current one; with two pages both stay alive either way.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.Transparent));
        // Gives each tab a custom view with text and a dot icon; tab 0 starts white with the
        // selected dot and the rest start dimmed, matching selectedTab's initial 0.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab = LayoutInflater.from(this).inflate(R.layout.texttab_two, null);
            TextView tabtxt = tab.findViewById(R.id.tabTxt);
            ImageView tabic = tab.findViewById(R.id.tabic);
            tabtxt.setText(tabTitles.get(i) + "");
            tabtxt.setTypeface(Typeface.createFromAsset(getAssets(), "Poppins-Regular.otf"));
            tabtxt.setAllCaps(false);
            if (i == 0) {
                tabtxt.setTextColor(getResources().getColor(R.color.white));
                tabic.setBackgroundResource(R.drawable.ic_dots);
            } else {
                tabtxt.setTextColor(getResources().getColor(R.color.dark_whiteBG));
                tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.Transparent));
                tabic.setBackgroundResource(R.drawable.ic_dots_unselect);
            }
            TabLayout.Tab tabI = tabLayout.getTabAt(i);
            // setCustomView makes the tab rebuild its layout with that view.
            tabI.setCustomView(tab);
        }
        // When the TabLayout view itself is clicked, the selected style is applied again to
        // whichever tab is currently selected.
        tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTab = tabLayout.getSelectedTabPosition();
                View tab = tabLayout.getTabAt(selectedTab).getCustomView();
                TextView tabTxt = (TextView) tab.findViewById(R.id.tabTxt);
                tabTxt.setText(tabTitles.get(selectedTab));
                tabTxt.setTextColor(getResources().getColor(R.color.white));
                ImageView tabic = (ImageView) tab.findViewById(R.id.tabic);
                tabic.setBackgroundResource(R.drawable.ic_dots);
            }
        });
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // This runs before onTabSelected, so selectedTab still holds the previous
                // position. That lets the old tab be restyled here. Changing selectedTab earlier
                // would restyle the wrong tab.
                View oldtab = tabLayout.getTabAt(selectedTab).getCustomView();
                TextView tabTxt = (TextView) oldtab.findViewById(R.id.tabTxt);
                tabTxt.setText(tabTitles.get(selectedTab));
                tabTxt.setTextColor(getResources().getColor(R.color.dark_whiteBG));
                ImageView Old = (ImageView) oldtab.findViewById(R.id.tabic);
                Old.setBackgroundResource(R.drawable.ic_dots_unselect);
                tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.Transparent));

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // selectedTab is refreshed here and read in onTabUnselected on the next change, so
                // it must always track the current tab.
                selectedTab = tabLayout.getSelectedTabPosition();
                View tab1 = tabLayout.getTabAt(selectedTab).getCustomView();
                TextView tabTxt = (TextView) tab1.findViewById(R.id.tabTxt);
                tabTxt.setText(tabTitles.get(selectedTab));
                ImageView tabic = (ImageView) tab1.findViewById(R.id.tabic);
                tabic.setBackgroundResource(R.drawable.ic_dots);
                tabTxt.setTextColor(getResources().getColor(R.color.white));
            }
        };
        // addOnTabSelectedListener keeps the same listener from being registered twice, which
        // would run each restyle twice.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Finishing the activity returns to whatever screen started it.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * There are as many pages as tabTitles entries, two here. Position 0 gives StandingsFragment
     * and position 1 gives MatchesFragment, in the order of the titles. Any other position would
     * return whatever fragment was last created.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Holds the fragment made by the latest getItem call; each call overwrites it.
         */
        public Fragment currentFragment = null;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            if (position==0)
                currentFragment = new StandingsFragment();
            else if (position==1)
                currentFragment = new MatchesFragment();

            return currentFragment;

        }

        @Override
        public int getCount() {
            // tabTitles is filled in onCreate before the adapter is attached, so the pager sees 2
            // pages.
            return tabTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager discard and rebuild every page whenever
            // notifyDataSetChanged is called, instead of keeping the existing fragments.
            return PagerAdapter.POSITION_NONE;
        }
    }
    /**
     * Depth-first: a ViewGroup is descended child by child, and only leaf TextViews, including
     * subclasses such as Button, get the font; each TextView loads the typeface from assets again.
     * An exception, such as a missing asset, is swallowed inside that call, so the walk goes on
     * with the next view.
     */
    public final void setFontRecursively(Context context, View view) {
        try {
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++)
                    setFontRecursively(context,group.getChildAt(i));
            }else if (view instanceof TextView)
                ((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), "Poppins-Regular.otf"));
        } catch (Exception e) {
        }
    }
}
