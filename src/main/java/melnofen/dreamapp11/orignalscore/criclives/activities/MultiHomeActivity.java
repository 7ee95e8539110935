/*
 * Main match-list screen. onCreate applies a saved colour theme before inflating the layout, shows
 * the live-matches fragment, wires the disclaimer button, and starts one of two footer-ad tasks
 * chosen by the "cricFooter" preference. The bottom tabs switch among live, upcoming, results and
 * news fragments through replaceFragment. Back always opens MainActivity and finishes this screen.
 */
package melnofen.dreamapp11.orignalscore.criclives.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jayshreerama.ramramharehar.R;

import melnofen.dreamapp11.orignalscore.MainActivity;
import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

import app.match.fragment.BaseFragment;
import app.match.fragment.LiveMatchesFragment;
import app.match.fragment.MatchResultFragment;
import app.match.fragment.NewsFragment;
import app.cricket.score.live.fragments.UpcomingMatchFragment;
import app.ui.widget.BaseActivity;

import app.main.listener.FooterLoader;
import app.main.listener.ShowFooterTask;
import app.main.listener.ThemeClickListener;

import java.util.Objects;

public class MultiHomeActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    public BottomNavigationView bottomNav;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Static so other classes can reach these views without an instance. They point at the views
     * of the most recently created instance.
     */
    public static AdView adView;
    public static ImageView footerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = MyPreference.preferences;
        prefsEditor = prefs.edit();
        String theme = prefs.getString("theme", null);
        // setTheme must run before setContentView, because views that are already inflated keep
        // the old theme. A missing or unknown theme value leaves the default theme.
        if ("red".equals(theme)) {
            setTheme(R.style.AppTheme_Red);
        } else if ("green".equals(theme)) {
            setTheme(R.style.AppTheme_Green);
        } else if ("blue".equals(theme)) {
            setTheme(R.style.AppTheme_Blue);
        } else if ("black".equals(theme)) {
            setTheme(R.style.AppTheme_Black);
        }

        setContentView(R.layout.activity_main_ly);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        bottomNav = (BottomNavigationView) findViewById(R.id.bottom_navigation);
        bottomNav.setOnNavigationItemSelectedListener(this);
        footerAd = (ImageView) findViewById(R.id.adCustomeFooter);
        adView = (AdView) findViewById(R.id.adView);

        OnClickListener disclaim = new ThemeClickListener(this);
        findViewById(R.id.disclaim).setOnClickListener(disclaim);
        // The home tab reuses the tag "MultipleMatchFragment", so a lookup by that tag finds
        // whichever live-matches fragment is current.
        replaceFragment(new LiveMatchesFragment(), "MultipleMatchFragment");

        // A missing or empty "cricFooter" starts no footer task. "1" runs FooterLoader, and any
        // other non-empty value runs ShowFooterTask. Exceptions are swallowed, so a footer failure
        // cannot stop the screen from opening. onCreate is already on the UI thread, so
        // runOnUiThread runs each task at once.
        try {
            if (prefs != null) {
                if (!TextUtils.isEmpty(prefs.getString("cricFooter", ""))) {
                    String adConfig = prefs.getString("cricFooter", "");
                    if (adConfig.equals("1")) {
                        runOnUiThread(new FooterLoader(this));
                    } else {
                        runOnUiThread(new ShowFooterTask(this));
                    }
                }
            }
        } catch (Exception ignored) {

        }//Footer ads completed

    }//Oncreate Complete....


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        BaseFragment fragment = null;
        String tag = null;

        int i = item.getItemId();
        if (i == R.id.navigation_home) {
            item.getItemId();
            fragment = new LiveMatchesFragment();
            tag = "MultipleMatchFragment";
        } else if (i == R.id.navigation_upcoming) {
            item.getItemId();
            fragment = new UpcomingMatchFragment();
            tag = "UpcomingMatchFragment";
        } else if (i == R.id.navigation_result) {
            item.getItemId();
            fragment = new MatchResultFragment();
            tag = "ResultsFragment";
        } else if (i == R.id.navigation_news) {
            item.getItemId();
            fragment = new NewsFragment();
            // The news fragment is tagged "RegisterFragment", so any lookup by tag must use that
            // string for news.
            tag = "RegisterFragment";
        }
        return replaceFragment(fragment, tag);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(MultiHomeActivity.this, MainActivity.class));
        finish();
    }

    /**
     * A null fragment returns false, so the navigation bar refuses the item. Otherwise
     * main_container's content is replaced without a back stack entry, and commit() runs later on
     * the main thread.
     */
    public final boolean replaceFragment(Fragment fragment, String tag) {

        if (fragment == null) {
            return false;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        Objects.requireNonNull(fragmentManager);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.main_container, fragment, tag);
        transaction.commit();
        return true;
    }


}
