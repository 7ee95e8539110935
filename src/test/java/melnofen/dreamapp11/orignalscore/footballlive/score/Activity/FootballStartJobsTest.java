/*
 * Covers the first part of the football section under Robolectric: the splash gate, country
 * selection, the home screen with its drawer, and settings. Tests place data directly in
 * SharedPreferences or feed the country response handler with COUNTRIES, instead of using the
 * network. Network state and permissions are set through shadows before the splash is built,
 * because the splash decides where to go during setup. CountryAdapter.selectedPositions and
 * LiveMatchesFragment.shouldRefresh are static, so setUp resets them along with MyPreference
 * before each test.
 */
package melnofen.dreamapp11.orignalscore.footballlive.score.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jayshreerama.ramramharehar.R;

import app.match.view.LiveMatchesFragment;
import app.ui.adapter.CountryAdapter;
import common.core.util.PrefsHelper;
import cz.msebera.android.httpclient.Header;
import melnofen.dreamapp11.orignalscore.MainActivity;
import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Football section, first half: splash gate, country selection, home with drawer, settings. */
@RunWith(RobolectricTestRunner.class)
public class FootballStartJobsTest {

    /**
     * Three countries with one league each, and empty or null for the other sections. The same
     * text feeds the selection handler and, wrapped in a map under "Country", the stored league
     * data for the home drawer.
     */
    static final String COUNTRIES = "{\"countries\":["
            + "{\"name\":\"England\",\"ccode\":\"ENG\",\"leagues\":[{\"id\":47,\"name\":\"Premier League\",\"pageUrl\":\"/l/47\"}]},"
            + "{\"name\":\"Germany\",\"ccode\":\"GER\",\"leagues\":[{\"id\":54,\"name\":\"Bundesliga\",\"pageUrl\":\"/l/54\"}]},"
            + "{\"name\":\"Spain\",\"ccode\":\"ESP\",\"leagues\":[{\"id\":87,\"name\":\"LaLiga\",\"pageUrl\":\"/l/87\"}]}],"
            + "\"international\":[],\"popular\":[],\"favourite\":null,\"userSettings\":null}";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // clear().commit() removes every key, so "isselection" is absent and its reads fall back
        // to their default.
        MyPreference.editor.clear().commit();
        // Ticks from an earlier test would otherwise stay in this static set and change what done
        // stores.
        CountryAdapter.selectedPositions.clear();
        LiveMatchesFragment.shouldRefresh = false;
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private void network(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network when true; null when false, so getActiveNetworkInfo reports no
        // network.
        Shadows.shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * Collects the text of visible TextViews in depth-first child order. Only TextViews are
     * checked for visibility; hidden ViewGroups are still searched.
     */
    private static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    private ActivityCountrySelection selectionWithCountries() {
        ActivityCountrySelection a = Robolectric.buildActivity(ActivityCountrySelection.class).setup().get();
        // Calls the inner response handler directly with status 200, no headers and the COUNTRIES
        // bytes, skipping the HTTP client; idle() then runs the UI work it posts.
        a.new CountryResponseHandler().onSuccess(200, new Header[0], COUNTRIES.getBytes());
        idle();
        return a;
    }

    // With storage permission and a network, the splash opens country selection on first use.
    @Test
    public void splashOpensCountrySelectionOnFirstUse() {
        // Permission and network are set before the build, because the splash checks both while it
        // is being set up.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        network(true);
        ActivitySplashscreen splash = Robolectric.buildActivity(ActivitySplashscreen.class).setup().get();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityCountrySelection.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    // The gate's branches (no network, permission not yet held, then denied or
    // granted, selection done): a denied permission does not keep the user on the splash.
    @Test
    public void splashGateBranches() {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        network(false);
        // With no network the splash starts nothing and shows a dialog that cannot be cancelled.
        ActivitySplashscreen offline = Robolectric.buildActivity(ActivitySplashscreen.class).setup().get();
        assertNull(Shadows.shadowOf(offline).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(Shadows.shadowOf(ShadowDialog.getLatestDialog()).isCancelable());

        network(true);
        // "isselection" false marks the selection as done, so the splash goes to the home instead
        // of the selection.
        MyPreference.editor.putBoolean("isselection", false).commit();
        ActivitySplashscreen done = Robolectric.buildActivity(ActivitySplashscreen.class).setup().get();
        assertEquals(ActivityHomescreen.class.getName(), Shadows.shadowOf(done).getNextStartedActivity().getComponent().getClassName());

        // With the permission denied, the splash asks for it; "isselection" is still false from
        // the step above, so both results below lead to the home.
        Shadows.shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivitySplashscreen asking = Robolectric.buildActivity(ActivitySplashscreen.class).setup().get();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, Shadows.shadowOf(asking).getLastRequestedPermission().requestedPermissions[0]);
        // Discards any start already queued, so the next checks see only starts made by the
        // permission results.
        Shadows.shadowOf(asking).getNextStartedActivity();
        // -1 is PackageManager.PERMISSION_DENIED; the splash still moves on to the home.
        asking.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        assertEquals(ActivityHomescreen.class.getName(), Shadows.shadowOf(asking).getNextStartedActivity().getComponent().getClassName());
        // 0 is PackageManager.PERMISSION_GRANTED, which also leads to the home and finishes the
        // splash.
        asking.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        assertEquals(ActivityHomescreen.class.getName(), Shadows.shadowOf(asking).getNextStartedActivity().getComponent().getClassName());
        assertTrue(asking.isFinishing());
    }

    // The country list fills the grid; two taps and done store them and open the home.
    @Test
    public void countrySelectionStoresChoiceAndOpensHome() {
        ActivityCountrySelection a = selectionWithCountries();
        RecyclerView grid = a.findViewById(R.id.rec_country);
        assertEquals(3, grid.getChildCount());
        List<String> shown = texts(grid, new ArrayList<>());
        assertTrue(shown.contains("England") && shown.contains("Spain"));

        // A tap on a row's relmain toggles that country's tick; rows 0 and 2 are England and
        // Spain.
        grid.getChildAt(0).findViewById(R.id.relmain).performClick();
        grid.getChildAt(2).findViewById(R.id.relmain).performClick();
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.iv_Countrycheck).getVisibility());
        a.findViewById(R.id.ivbt_done).performClick();

        // "favlist" holds the countries as label and enabled entries, so the check uses substrings
        // instead of the full JSON.
        String fav = PrefsHelper.getValue(a, "favlist");
        assertTrue(fav, fav.contains("{\"label\":\"England\",\"enabled\":true}") && fav.contains("{\"label\":\"Spain\",\"enabled\":true}"));
        assertFalse(fav, fav.contains("{\"label\":\"Germany\",\"enabled\":true}"));
        // "Level" maps each grid position to its tick state; with rows 0 and 2 tapped it is
        // {"0":true,"1":false,"2":true}.
        assertEquals("{\"0\":true,\"1\":false,\"2\":true}", PrefsHelper.getValue(a, "Level"));
        // Done stores "isselection" as false, which is what sends later splashes straight to the
        // home.
        assertFalse(MyPreference.preferences.getBoolean("isselection", true));
        assertEquals(ActivityHomescreen.class.getName(), Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    // Done with nothing selected (or a tick taken back) stays and asks for a country.
    @Test
    public void doneWithoutCountryShowsToast() {
        ActivityCountrySelection a = selectionWithCountries();
        RecyclerView grid = a.findViewById(R.id.rec_country);
        // Two taps on the same row tick Germany and then remove the tick, leaving nothing
        // selected.
        grid.getChildAt(1).findViewById(R.id.relmain).performClick();
        grid.getChildAt(1).findViewById(R.id.relmain).performClick();
        a.findViewById(R.id.ivbt_done).performClick();
        assertEquals("Please Select Country", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
        // Reads true only because the key was never written, since done returned early.
        assertTrue(MyPreference.preferences.getBoolean("isselection", true));
    }

    // The home shows five styled tabs; the drawer lists the favourite countries, a row
    // opens their league detail, and the list goes when the last favourite does.
    @Test
    public void homeDrawerListsFavouritesAndOpensLeagueDetail() {
        // Stores the country JSON under "Country" inside the "LeaguesCountry" file, where the
        // drawer looks up leagues.
        app.getSharedPreferences("LeaguesCountry", Context.MODE_PRIVATE).edit()
                .putString("LeaguesCountry", new com.google.gson.Gson().toJson(java.util.Collections.singletonMap("Country", COUNTRIES))).commit();
        // Favourites are keyed by grid position. England is disabled, so only Germany and Spain
        // should reach the drawer.
        app.getSharedPreferences("favlist", Context.MODE_PRIVATE).edit().putString("favlist",
                "{\"0\":[{\"label\":\"England\",\"enabled\":false}],\"1\":[{\"label\":\"Germany\",\"enabled\":true}],"
                        + "\"2\":[{\"label\":\"Spain\",\"enabled\":true}]}").commit();
        LiveMatchesFragment.shouldRefresh = true; // as after an earlier visit to the other tabs
        ActivityHomescreen home = Robolectric.buildActivity(ActivityHomescreen.class).setup().get();
        idle();
        assertEquals(5, home.tabLayout.getTabCount());
        TextView tab2 = home.tabLayout.getTabAt(2).getCustomView().findViewById(R.id.tabTxt);
        TextView tab0 = home.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tabTxt);
        assertEquals("Leagues", tab2.getText().toString());
        home.tabLayout.getTabAt(2).select();
        idle();
        assertEquals(2, home.viewPager.getCurrentItem());
        // After tab 2 is selected, the selected tab's text turns white and the others take
        // dark_whiteBG.
        assertEquals(app.getResources().getColor(R.color.white), tab2.getCurrentTextColor());
        assertEquals(app.getResources().getColor(R.color.dark_whiteBG), tab0.getCurrentTextColor());

        // false opens without animation, so idle() is enough before the list is read.
        home.drawerLayout.openDrawer(GravityCompat.START, false);
        idle();
        // Only the two enabled favourites become rows, so row 1 below is Spain.
        assertEquals(2, home.drawerList.getAdapter().getCount());
        List<String> rows = texts(home.drawerList, new ArrayList<>());
        assertTrue(rows.toString(), rows.contains("Germany") && rows.contains("Spain") && !rows.contains("England"));

        home.drawerList.getChildAt(1).findViewById(R.id.relmaisn).performClick();
        assertEquals(ActivityLeagueDetailscreen.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The league screen receives the country through a static field, not an extra, so the test
        // reads it there.
        assertEquals("Spain", ActivityLeagueDetailscreen.countryName);

        // With the last favourite removed, the drawer hides its list on the next opening.
        home.drawerLayout.closeDrawer(GravityCompat.START, false);
        // An empty favourites map after the first opening shows that the drawer reads "favlist"
        // again on each opening.
        app.getSharedPreferences("favlist", Context.MODE_PRIVATE).edit().putString("favlist", "{}").commit();
        home.drawerLayout.openDrawer(GravityCompat.START, false);
        idle();
        assertEquals(View.GONE, home.drawerList.getVisibility());
    }

    // The home reached straight from the main shell (no country chosen yet) opens an
    // empty drawer, and its home entry goes back to the main shell.
    @Test
    public void homeWithoutSelectionOpensEmptyDrawer() {
        // With the "favlist" file empty, as before any selection, the drawer list is hidden
        // instead of failing.
        app.getSharedPreferences("favlist", Context.MODE_PRIVATE).edit().clear().commit();
        ActivityHomescreen home = Robolectric.buildActivity(ActivityHomescreen.class).setup().get();
        home.drawerLayout.openDrawer(GravityCompat.START, false);
        idle();
        assertEquals(View.GONE, home.drawerList.getVisibility());
        home.findViewById(R.id.lblhoems).performClick();
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    // The drawer's settings entry opens the settings screen; its row opens the country
    // selection again, and its back button closes it.
    @Test
    public void settingsEntryOpensSettings() {
        ActivityHomescreen home = Robolectric.buildActivity(ActivityHomescreen.class).setup().get();
        home.findViewById(R.id.lbl_setting).performClick();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(ActivitySettingscreen.class.getName(), next.getComponent().getClassName());
        // Builds settings from the intent the home produced, as the system would.
        ActivitySettingscreen settings = Robolectric.buildActivity(ActivitySettingscreen.class, next).setup().get();
        settings.findViewById(R.id.lbl_selectcountries).performClick();
        assertEquals(ActivityCountrySelection.class.getName(), Shadows.shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.iv_btnback).performClick();
        assertTrue(settings.isFinishing());
    }
}
