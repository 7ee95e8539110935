/*
 * Drives the main shell's screens under Robolectric. Each test builds an activity, clicks its
 * views, then checks the intent that the shadow recorded as started, or whether the screen is
 * finishing. Preference flags, AdManager.appName and MyPreference.nextScreen are static state that
 * every test shares, so flagsOff resets them before each test. The match-list tests skip the
 * network by calling the list callbacks directly with responses parsed from MATCHES. Where a click
 * goes through an interstitial or a posted task, the main looper must be idled before the started
 * intent is read.
 */
package melnofen.dreamapp11.orignalscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jayshreerama.ramramharehar.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.manager.AdManager;
import app.bradafen.CricketFragment;
import app.bradafen.CricketMatchCallback;
import app.bradafen.DynamicFragment;
import app.bradafen.DynamicMatchCallback;
import app.bradafen.MatchItem;
import app.bradafen.MatchListCallback;
import app.bradafen.MatchListFragment;
import melnofen.dreamapp11.orignalscore.criclives.activities.HomeActivity;
import melnofen.dreamapp11.orignalscore.criclives.activities.MultiHomeActivity;
import melnofen.dreamapp11.orignalscore.criclives.activities.NewsDetailView;
import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityNewsDetail;
import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivitySplashscreen;
import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;
import okhttp3.ResponseBody;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    /**
     * One match in the shape the list callbacks parse. prediction_img holds two comma-separated
     * paths, which a row tap turns into a two-element "arrayimage" list. Team 1's full name and
     * team 2's short name are the values the row assertions look for.
     */
    private static final String MATCHES = "{\"ResultData\":[{\"tournament_name\":\"Premier Cup\","
            + "\"match_date\":\"24-03-15 19:30:00\",\"match_id\":\"7\","
            + "\"prediction_img\":\"file:///team/a.png,file:///team/b.png\","
            + "\"team1data\":[{\"full_name\":\"Red Lions\",\"short_name\":\"RL\",\"image\":\"file:///t/rl.png\"}],"
            + "\"team2data\":[{\"full_name\":\"Blue Hawks\",\"short_name\":\"BH\",\"image\":\"file:///t/bh.png\"}]}]}";

    @Before
    public void flagsOff() {
        // Sets every ad and link flag to "0" so that clicks start their target at once. One test
        // turns "google" back on, and without this reset that value would leak into later tests.
        MyPreference.editor.putString("google", "0").putString("quregaADS", "0").putString("setad_ICON", "0")
                .putString("fistbuttonopenlink", "0").commit();
        // Clears the static fields as well as the preferences, because Robolectric keeps statics
        // across tests in the same run.
        AdManager.appName = "";
        MyPreference.nextScreen = "";
    }

    private static void idle() {
        // Runs every task already posted to the main looper, such as ad-close handlers and
        // fragment transactions, without moving the clock forward.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity a) {
        // Each call removes one intent from the shadow's queue of started activities, so
        // successive calls see starts in the order they happened, and the result is null once the
        // queue is empty.
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    /**
     * Checks only the component class name of the next started intent, so extras and flags are not
     * compared; the call also consumes that intent.
     */
    private static void assertStarts(Activity a, Class<?> target) {
        Intent i = next(a);
        assertNotNull("nothing started, expected " + target.getSimpleName(), i);
        assertEquals(target.getName(), i.getComponent().getClassName());
    }

    // The intro's start opens the welcome menu (with ads on, once the interstitial
    // closes); back opens the exit screen.
    @Test
    public void introStartOpensMenuAndBackOpensExit() {
        // setup() runs create, start, resume and visible, so the layout exists before
        // findViewById.
        IntroOne intro = Robolectric.buildActivity(IntroOne.class).setup().get();
        intro.findViewById(R.id.start).performClick();
        assertStarts(intro, Privacypolicy.class);
        intro.onBackPressed();
        assertStarts(intro, Exitscreen.class);
        // With "google" set to "1" the start button goes through the ad path, and the intent
        // appears only after idle() runs the queued work.
        MyPreference.editor.putString("google", "1").commit();
        intro.findViewById(R.id.start).performClick();
        idle();
        assertStarts(intro, Privacypolicy.class);
    }

    // Both exit choices close the exit screen (yes through finishAffinity, no through finish).
    @Test
    public void exitScreenChoice() {
        // A new screen is built for each choice because the first click leaves its activity
        // finishing.
        Exitscreen yes = Robolectric.buildActivity(Exitscreen.class).setup().get();
        yes.findViewById(R.id.btn_yes).performClick();
        assertTrue(yes.isFinishing());
        Exitscreen no = Robolectric.buildActivity(Exitscreen.class).setup().get();
        no.findViewById(R.id.btn_no).performClick();
        assertTrue(no.isFinishing());
    }

    // The welcome menu's start, privacy, share, rate and more.
    @Test
    public void welcomeMenuButtons() {
        Privacypolicy menu = Robolectric.buildActivity(Privacypolicy.class).setup().get();
        menu.findViewById(R.id.privacy).performClick();
        assertStarts(menu, webv.class);
        menu.findViewById(R.id.share).performClick();
        // The share button starts a chooser whose EXTRA_INTENT wraps the ACTION_SEND intent, so
        // the text check has to unwrap it.
        Intent share = next(menu);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text must contain the store "details?id=" link built from the app's own package
        // name, followed directly by a newline.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + menu.getPackageName() + "\n"));
        menu.findViewById(R.id.rate).performClick();
        assertEquals(Intent.ACTION_VIEW, next(menu).getAction());
        menu.findViewById(R.id.more).performClick();
        assertTrue(next(menu).getDataString().contains("developer"));
        // Start is clicked last because it both opens MainActivity and finishes the menu.
        menu.findViewById(R.id.start).performClick();
        assertStarts(menu, MainActivity.class);
        assertTrue(menu.isFinishing());
    }

    // Home with Cricket, Kabaddi and Football tabs and a drawer.
    @Test
    public void homeShowsThreeTabsAndDrawer() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        String[] titles = {"Cricket", "Kabaddi", "Football"};
        for (int i = 0; i < 3; i++) {
            // Each tab title lives in a custom tab view, so the test reads tv_tabtitle instead of
            // the tab's own text.
            TextView t = tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tabtitle);
            assertEquals(titles[i], t.getText().toString());
        }
        home.findViewById(R.id.drawerclick).performClick();
        // Advances the main looper clock by one second so that the drawer's open animation can
        // finish before the check.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DrawerLayout drawer = home.findViewById(R.id.drawer);
        // Draws the window once into an offscreen 320x470 bitmap before the drawer's visibility is
        // checked.
        home.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
        // 8388611 is the value of Gravity.START, the edge the drawer opens from.
        assertTrue(drawer.isDrawerVisible(8388611));
        home.findViewById(R.id.privacy).performClick();
        assertStarts(home, webv.class);
        tabs.getTabAt(2).select();
        // Selecting tab 2 must move the ViewPager to the same index, which shows that the tabs and
        // pages are linked.
        assertEquals(2, home.viewPager.getCurrentItem());
        home.onBackPressed();
        // Back from the home opens the welcome menu rather than just closing.
        assertStarts(home, Privacypolicy.class);
    }

    // Each tab's list callback fills its list; a row tap, after the interstitial, opens
    // Teamdetail with the match's prediction images.
    @Test
    public void matchListsFillAndRowOpensTeamdetail() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the pager's initial fragment transactions finish so that cricketFragments has an
        // entry at index 0.
        idle();
        CricketFragment cricket = home.cricketFragments.get(0);
        // Calls the callback directly with a successful Retrofit response; the Call argument is
        // null, so the success path must not touch it.
        new CricketMatchCallback(cricket).onResponse(null, Response.success(new Gson().fromJson(MATCHES, MatchItem.class)));
        RecyclerView list = cricket.recyclerView;
        // Measures and lays out the list at a fixed size so that the RecyclerView binds its rows;
        // without this, getChildCount stays 0.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("Premier Cup", ((TextView) row.findViewById(R.id.txtCategory)).getText().toString());
        assertEquals("Red Lions", ((TextView) row.findViewById(R.id.team1fullname)).getText().toString());
        assertEquals("BH", ((TextView) row.findViewById(R.id.shorttem2)).getText().toString());
        row.findViewById(R.id.cardclick).performClick();
        idle();
        Intent detail = next(home);
        assertEquals(Teamdetail.class.getName(), detail.getComponent().getClassName());
        // The comma-separated prediction_img field arrives split into two paths, in their original
        // order.
        assertEquals(Arrays.asList("file:///team/a.png", "file:///team/b.png"), detail.getStringArrayListExtra("arrayimage"));
        // A 500 response leaves the loader visible and empties the adapter, so the earlier row is
        // gone from the same list.
        new CricketMatchCallback(cricket).onResponse(null, Response.error(500, ResponseBody.create(null, "")));
        assertEquals(View.VISIBLE, cricket.loader.getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());

        // Moves to the third page, then idles, so the kabaddi and football fragment lists have
        // entries at index 0 before their callbacks are fed.
        home.viewPager.setCurrentItem(2);
        idle();
        DynamicFragment kabaddi = home.kabaddiFragments.get(0);
        new DynamicMatchCallback(kabaddi).onResponse(null, Response.success(new Gson().fromJson(MATCHES, MatchItem.class)));
        assertEquals(1, kabaddi.recyclerView.getAdapter().getItemCount());
        MatchListFragment football = home.footballFragments.get(0);
        new MatchListCallback(football).onResponse(null, Response.success(new Gson().fromJson(MATCHES, MatchItem.class)));
        assertEquals(1, football.bottomRecycler.getAdapter().getItemCount());
    }

    // A home that the system recreates keeps each tab's category.
    @Test
    public void recreatedHomeKeepsCategories() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().viewPager.setCurrentItem(2);
        idle();
        // recreate() destroys the activity and builds a new one from saved state, as the system
        // does on a configuration change.
        controller.recreate();
        idle();
        List<String> ids = new ArrayList<>();
        // Only DynamicFragment and MatchListFragment are collected. Their order in the fragment
        // manager gives the expected ["8", "2"], the kabaddi category then the football one.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof DynamicFragment) {
                ids.add(((DynamicFragment) f).categoryId);
            } else if (f instanceof MatchListFragment) {
                ids.add(((MatchListFragment) f).categoryId);
            }
        }
        assertEquals(Arrays.asList("8", "2"), ids);
    }

    // The category detail hosts the list fragment for its catid.
    @Test
    public void detailHostsCategoryList() {
        // The detail screen reads its category from the "catid" extra; "2" is one of the
        // categories in the route table below.
        Intent intent = new Intent().putExtra("catid", "2");
        DetailAct detail = Robolectric.buildActivity(DetailAct.class, intent).setup().get();
        idle();
        DynamicFragment f = (DynamicFragment) detail.getSupportFragmentManager().findFragmentById(R.id.framl);
        assertEquals("2", f.categoryId);
        // A non-null view shows that the fragment reached onCreateView inside R.id.framl, not just
        // that it was added.
        assertNotNull(f.getView());
    }

    // The prediction images list; an image, after the interstitial, opens the full image.
    @Test
    public void teamImagesOpenFullImage() {
        Intent intent = new Intent().putExtra("arrayimage", new ArrayList<>(Arrays.asList("file:///team/a.png", "file:///team/b.png")));
        Teamdetail detail = Robolectric.buildActivity(Teamdetail.class, intent).setup().get();
        RecyclerView list = detail.findViewById(R.id.rvBottom);
        // The taller 4000 layout leaves room for both image rows to be bound.
        list.measure(1000, 4000);
        list.layout(0, 0, 1000, 4000);
        assertEquals(2, list.getChildCount());
        View second = list.getChildAt(1);
        // Row labels are numbered from 1, so the second row (position 1) reads "Best Teams 2".
        assertEquals("Best Teams 2", ((TextView) second.findViewById(R.id.bestteam)).getText().toString());
        second.findViewById(R.id.cardclick).performClick();
        idle();
        Intent full = next(detail);
        assertEquals(Teamfullimage.class.getName(), full.getComponent().getClassName());
        assertEquals("file:///team/b.png", full.getStringExtra("imgpath"));
        // Builds the full-image screen from the intent Teamdetail produced, so the "imgpath" extra
        // is checked end to end.
        Teamfullimage image = Robolectric.buildActivity(Teamfullimage.class, full).setup().get();
        assertEquals("file:///team/b.png", image.imagePath);
    }

    // The promo screen's close button follows nextScreen and closes the promo.
    @Test
    public void promoCloseFollowsNextScreen() {
        // The promo reads nextScreen when its close button is clicked, and the key "Privacypolicy"
        // routes to MainActivity.
        MyPreference.nextScreen = "Privacypolicy";
        QuregaImgeActivity promo = Robolectric.buildActivity(QuregaImgeActivity.class).setup().get();
        // Back is swallowed on the promo, so only the close button leaves it.
        promo.onBackPressed();
        assertFalse(promo.isFinishing());
        promo.findViewById(R.id.close_img).performClick();
        assertStarts(promo, MainActivity.class);
        assertTrue(promo.isFinishing());
    }

    // Every route key of NavigationClickListener; back_screen only closes; an unknown
    // key does nothing.
    @Test
    public void navigationRoutes() {
        // Each row holds a nextScreen key, the expected target class and the expected "catid"
        // extra; null means no extra, which getStringExtra also returns as null.
        Object[][] routes = {
                {"melnofen111", DetailAct.class, "1"}, {"melnofen1football", DetailAct.class, "2"},
                {"livescore111", MultiHomeActivity.class, null}, {"livescorefootball", ActivitySplashscreen.class, null},
                {"mainacti", IntroOne.class, null}, {"crickresultfragment", HomeActivity.class, null},
                {"matchlive", HomeActivity.class, null}, {"recyclerNews", NewsDetailView.class, null},
                {"foootballnews", ActivityNewsDetail.class, null}, {"Privacypolicy", MainActivity.class, null},
                {"IntroOne", Privacypolicy.class, null}};
        for (Object[] route : routes) {
            MyPreference.nextScreen = (String) route[0];
            // A new promo is built for each key because a successful route leaves the previous one
            // finishing.
            QuregaImgeActivity promo = Robolectric.buildActivity(QuregaImgeActivity.class).setup().get();
            promo.findViewById(R.id.close_img).performClick();
            Intent i = next(promo);
            assertNotNull((String) route[0], i);
            assertEquals((String) route[0], ((Class<?>) route[1]).getName(), i.getComponent().getClassName());
            assertEquals((String) route[0], route[2], i.getStringExtra("catid"));
            assertTrue((String) route[0], promo.isFinishing());
        }
        // "back_screen" finishes the promo without starting anything, which returns to whatever
        // screen lies beneath it.
        MyPreference.nextScreen = "back_screen";
        QuregaImgeActivity back = Robolectric.buildActivity(QuregaImgeActivity.class).setup().get();
        back.findViewById(R.id.close_img).performClick();
        assertNull(next(back));
        assertTrue(back.isFinishing());
        // A key the router does not know starts nothing and leaves the promo open.
        MyPreference.nextScreen = "unknown";
        QuregaImgeActivity stay = Robolectric.buildActivity(QuregaImgeActivity.class).setup().get();
        stay.findViewById(R.id.close_img).performClick();
        assertNull(next(stay));
        assertFalse(stay.isFinishing());
    }

    // The web page opens (window progress feature) and loads its page; back closes it.
    @Test
    public void webPageLoads() {
        webv page = Robolectric.buildActivity(webv.class).setup().get();
        WebView web = page.findViewById(R.id.webwiew);
        // The shadow records the last URL passed to loadUrl, so this checks the page requested in
        // onCreate without any network.
        assertEquals("https://publisher-blog.example/", Shadows.shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());
    }
}
