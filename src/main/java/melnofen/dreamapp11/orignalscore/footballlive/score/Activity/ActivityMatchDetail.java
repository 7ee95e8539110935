/*
 * Shows one match: a header with both team names, logos and goal counts, plus two tabs, match
 * facts and head-to-head, held in a ViewPager. The caller must call setMatchInfo first, which
 * fills the static team fields that onCreate reads and gives both fragments the match id. The
 * caller must also pass a numeric "Position" string extra. onCreate puts a MatchFactsFragment into
 * the content frame, builds a custom view for each tab, and hands tab and page events to listener
 * classes that receive this activity.
 */
package melnofen.dreamapp11.orignalscore.footballlive.score.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.material.tabs.TabLayout;
import com.jayshreerama.ramramharehar.R;

import crypto.SafeDecrypter;

import app.match.detail.MatchPageChangeListener;
import app.match.detail.MatchTabClickListener;
import app.match.detail.MatchTabSelectedListener;
import app.ui.fragment.HeadToHeadFragment;
import app.ui.fragment.MatchFactsFragment;

import java.util.ArrayList;

public class ActivityMatchDetail extends AppCompatActivity implements View.OnClickListener {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ProgressDialog progressDialog;
    public TextView homeLabel, awayLabel, homeGoals, awayGoals;
    public RoundedImageView homeLogo, awayLogo;
    /**
     * Static, so setMatchInfo can fill them before the activity exists; they keep the last match's
     * values until set again.
     */
    public static String awayTeamId, homeTeamId, awayTeamName, homeTeamName;
    public ArrayList<String> tabTitles = new ArrayList<>();
    public int tabIndex = 0;
    public FrameLayout contentFrame;

    /**
     * Stores team ids and names for the header and sets the static matchId of both fragments, so
     * fragments the pager creates later read this match.
     */
    public static void setMatchInfo(String id,String homeId, String awayId, String homeName, String status, String score, String awayName) {
        homeTeamId = homeId;
        awayTeamId = awayId;
        homeTeamName = homeName;
        awayTeamName = awayName;
        MatchFactsFragment.matchId = id;
        HeadToHeadFragment.matchId = id;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matchdetail);
        progressDialog = new ProgressDialog(ActivityMatchDetail.this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        viewPager = (ViewPager) findViewById(R.id.viepager);
        contentFrame = (FrameLayout) findViewById(R.id.flContent);
        RelativeLayout layoutOuter = (RelativeLayout) findViewById(R.id.rels);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        homeLabel = (TextView) findViewById(R.id.lbl_HomeTeam);
        homeGoals = (TextView) findViewById(R.id.goal_hometeam);
        homeLogo = (RoundedImageView) findViewById(R.id.iv_hometeamlogo);
        awayLabel = (TextView) findViewById(R.id.lbl_AwayTeam);
        awayGoals = (TextView) findViewById(R.id.goal_awayteam);
        awayLogo = (RoundedImageView) findViewById(R.id.iv_awayteamlogo);
        applyTypeface(getApplicationContext(), (androidx.drawerlayout.widget.DrawerLayout) findViewById(R.id.drawer_layout));
        // Integer.parseInt throws NumberFormatException when the extra is missing or not a whole
        // number, so the caller must supply it.
        int status = Integer.parseInt(getIntent().getStringExtra("Position"));
        homeGoals.setText("0");
        awayGoals.setText("0");
        homeLabel.setText("" + homeTeamName);
        awayLabel.setText("" + awayTeamName);
        // Each logo address is the string returned by SafeDecrypter.decryptOrEmpty followed by the
        // team id and ".png"; the placeholder shows until the image loads.
        Glide.with(ActivityMatchDetail.this).load(SafeDecrypter.decryptOrEmpty("5A169281EDDBC88769118763F945DC3589533DFD4DDB816A35A6B0E55FBD01C65C1D9B3FB71DE49579CB3FF64511D97EF63F1C0B93F9038808E9A3EE5048E6DD") + homeTeamId + ".png").fitCenter().placeholder(R.drawable.ic_placeholder).into(homeLogo);
        Glide.with(ActivityMatchDetail.this).load(SafeDecrypter.decryptOrEmpty("5A169281EDDBC88769118763F945DC3589533DFD4DDB816A35A6B0E55FBD01C65C1D9B3FB71DE49579CB3FF64511D97EF63F1C0B93F9038808E9A3EE5048E6DD") + awayTeamId + ".png").fitCenter().placeholder(R.drawable.ic_placeholder).into(awayLogo);

        // The title list sets the tab count: the adapter's getCount returns its size, so the pager
        // has two pages.
        tabTitles.add(getResources().getString(R.string.Tab_matchfacts));
        tabTitles.add(getResources().getString(R.string.Tab_headtohead));

        // Creates MatchFactsFragment by reflection and places it in the content frame, separately
        // from the pager's own pages.
        Fragment mFragment = null;
        try {
            Class mFragmentClass = MatchFactsFragment.class;
            mFragment = (Fragment) mFragmentClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentManager mFragmentManager = getSupportFragmentManager();
        mFragmentManager.beginTransaction().replace(R.id.flContent, mFragment, null).commit();

        setTitle("");
        MatchPagerAdapter adapter = new MatchPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 3 exceeds the two pages, so the pager keeps both fragments alive once they
        // are made.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.Transparent));
        // setupWithViewPager has already made one tab per adapter page, so getTabAt(i) exists for
        // each i; the first tab gets the selected look (white text, filled dots) and the second
        // the unselected look.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab = LayoutInflater.from(getApplicationContext()).inflate(R.layout.texttab_three, null);
            TextView tabTxt = (TextView) tab.findViewById(R.id.tabTxt);
            ImageView tabic = (ImageView) tab.findViewById(R.id.tabic);
            tabTxt.setText("" + tabTitles.get(i));
            Typeface fs = Typeface.createFromAsset(getAssets(), "Poppins-Regular.otf");
            tabTxt.setTypeface(fs);
            tabTxt.setAllCaps(false);
            if (i == 0) {
                tabTxt.setTextColor(getResources().getColor(R.color.white));
                tabic.setBackgroundResource(R.drawable.ic_dots);
            } else {
                tabTxt.setTextColor(getResources().getColor(R.color.dark_whiteBG));
                tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.Transparent));
                tabic.setBackgroundResource(R.drawable.ic_dots_unselect);
            }
            TabLayout.Tab tabPage = tabLayout.getTabAt(i);
            tabPage.setCustomView(tab);
        }
        tabLayout.setOnClickListener(new MatchTabClickListener(this));
        MatchTabSelectedListener tabSelectedListener = new MatchTabSelectedListener(this);
        // addOnTabSelectedListener skips a listener that is already added, so it is never added
        // twice if this setup runs again.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        viewPager.addOnPageChangeListener(new MatchPageChangeListener(this));
        RelativeLayout Nointernet = (RelativeLayout) findViewById(R.id.rel_nointernet);
        Nointernet.setVisibility(View.GONE);
        ImageView back = (ImageView) findViewById(R.id.iv_btnback);
        back.setOnClickListener(this);
    }

    /**
     * Makes a new fragment each time the pager asks for a page: position 0 is match facts and 1 is
     * head-to-head.
     */
    public class MatchPagerAdapter extends FragmentStatePagerAdapter {
        public Fragment currentFragment = null;

        public MatchPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public Fragment getItem(int position) {
            // For any position other than 0 or 1 the previous currentFragment is returned; with
            // two titles the pager asks only for 0 and 1.
            if (position == 0) {
                currentFragment = new MatchFactsFragment();
            } else if (position == 1) {
                currentFragment = new HeadToHeadFragment();
            }
            return currentFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        /**
         * POSITION_NONE makes the pager treat every page as changed, so notifyDataSetChanged
         * rebuilds all pages.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    // Applies the Poppins font to every TextView below the given view.
    public final void applyTypeface(Context mContext, View view) {
        // Recurses through child views; the empty catch drops any error, such as a missing font
        // asset, and leaves the default font in place.
        try {
            if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    applyTypeface(mContext, vg.getChildAt(i));
                }
            } else if (view instanceof TextView) {
                // A new Typeface is made from the asset for each TextView it reaches.
                Typeface FS = Typeface.createFromAsset(mContext.getAssets(), "Poppins-Regular.otf");
                ((TextView) view).setTypeface(FS);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow registers this listener, so every other id falls through to default.
        switch (v.getId()) {
            case R.id.iv_btnback:
                finish();
                break;
            default:
                break;
        }
    }
}
