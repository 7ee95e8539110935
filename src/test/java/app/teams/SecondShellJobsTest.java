/*
 * Robolectric tests that drive the second app shell: the splash, the tile home with its drawer and
 * exit dialog, the team list to detail to full image path, and the policy page. Each test builds
 * an activity, clicks its views or calls a response callback directly, and then pops the intents
 * the activity started off its shadow, in the order they were started. The main looper is advanced
 * only through idleFor, so delayed work runs only when a test asks for it. MyPreference's static
 * preferences are shared between tests, which is why a key is removed before the splash is built.
 */
package app.teams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jayshreerama.ramramharehar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.main.HomeActivity2;
import melnofen.dreamapp11.orignalscore.criclives.activities.MultiHomeActivity;
import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;
import okhttp3.ResponseBody;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class SecondShellJobsTest {

    /**
     * Runs the main looper tasks that fall due within the given time; idleFor(0) runs only tasks
     * that are already due.
     */
    private static void idleFor(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Takes the oldest started intent that has not yet been read, or null when there is none, so
     * each call uses up one start.
     */
    private static Intent next(Activity a) {
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    /**
     * Checking for null first makes a missing start fail with the expected class in the message,
     * instead of a NullPointerException at getComponent.
     */
    private static void assertStarts(Activity a, Class<?> target) {
        Intent i = next(a);
        assertNotNull("nothing started, expected " + target.getSimpleName(), i);
        assertEquals(target.getName(), i.getComponent().getClassName());
    }

    // The second splash seeds theme_count, shows its app-open ad and, once the ad is
    // dismissed, opens HomeActivity2.
    @Test
    public void splashShowsAppOpenAdThenHome() {
        // Removing the key first shows that the "0" checked below was written by the splash
        // itself, not left over from an earlier test.
        MyPreference.editor.remove("theme_count").commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("0", MyPreference.preferences.getString("theme_count", null));
        // With only due tasks run, no ad object is held and nothing has started yet, so the start
        // of the home screen depends on the 600 ms of looper time that follows.
        idleFor(0);
        assertNull(splash.appOpenAd);
        assertNull(next(splash));
        idleFor(600);
        assertStarts(splash, HomeActivity2.class);
        assertTrue(splash.isFinishing());
    }

    // The tile home opens the cricket home, the team lists and, from the drawer, the policy.
    @Test
    public void tileHomeAndDrawer() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        // Each click is checked at once, so every assertStarts reads the intent from the click
        // just before it.
        home.findViewById(R.id.livescore).performClick();
        assertStarts(home, MultiHomeActivity.class);
        home.findViewById(R.id.melnofen).performClick();
        assertStarts(home, MainTeamActivity.class);
        home.findViewById(R.id.drawerclick).performClick();
        // The drawer slides open over looper time; drawing the window once into an off-screen
        // bitmap then runs a draw pass before its visibility is read.
        idleFor(1000);
        home.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
        assertTrue(((DrawerLayout) home.findViewById(R.id.drawer)).isDrawerVisible(GravityCompat.START));
        home.findViewById(R.id.privacy).performClick();
        assertStarts(home, PrivacyPolicyActivity.class);
        home.findViewById(R.id.shareapp).performClick();
        // Sharing starts a chooser rather than a named screen, so only the action is compared.
        assertEquals(Intent.ACTION_CHOOSER, next(home).getAction());
    }

    // Back shows the exit dialog; no only closes the dialog, yes ends the task.
    @Test
    public void exitDialogChoice() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        // Back on the home screen shows a dialog instead of finishing the activity.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // The latest dialog is fetched again because the second back press may show a new dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(home.isFinishing());
    }

    // The team list, with no tiles above it, fills from the match response and stops the
    // shimmer; a row opens TeamDetailActivity with its images, and an image opens TeamFullImageActivity.
    @Test
    public void teamListToDetailToFullImage() {
        MainTeamActivity main = Robolectric.buildActivity(MainTeamActivity.class).setup().get();
        // Runs the work the fragment posted during setup, so its list and shimmer are in place
        // before they are checked.
        idleFor(0);
        DynamicFragment list = (DynamicFragment) main.getSupportFragmentManager().findFragmentById(R.id.viewPager);
        assertEquals(View.VISIBLE, list.shimmerView.getVisibility());
        assertEquals(View.GONE, list.getView().findViewById(R.id.livescoremain).getVisibility());
        assertEquals(View.GONE, list.getView().findViewById(R.id.futtlivescoremain).getVisibility());
        // match_date is in the form yy-MM-dd HH:mm:ss and should show as "15 Mar, 7:30 PM" (day
        // 15, March, 19:30 as 7:30 PM); prediction_img holds two comma-separated URLs.
        String json = "{\"ResultData\":[{\"tournament_name\":\"Premier Cup\",\"match_date\":\"24-03-15 19:30:00\","
                + "\"match_id\":\"7\",\"prediction_img\":\"file:///team/a.png,file:///team/b.png\","
                + "\"team1data\":[{\"full_name\":\"Red Lions\",\"short_name\":\"RL\",\"image\":\"file:///t/rl.png\"}],"
                + "\"team2data\":[{\"full_name\":\"Blue Hawks\",\"short_name\":\"BH\",\"image\":\"file:///t/bh.png\"}]}]}";
        // The callback gets a null Call and a body parsed by Gson, so no network or looper is
        // involved.
        new MatchCallback(list).onResponse(null, Response.success(new Gson().fromJson(json, MatchResult.class)));
        assertFalse(list.shimmerView.isShimmerStarted());
        assertEquals(View.GONE, list.shimmerView.getVisibility());
        View row = firstRows(list.recyclerView, 1).getChildAt(0);
        assertEquals("15 Mar, 7:30 PM", ((TextView) row.findViewById(R.id.matchdate)).getText().toString());
        assertEquals("Blue Hawks", ((TextView) row.findViewById(R.id.team2fullname)).getText().toString());
        row.findViewById(R.id.cardclick).performClick();
        Intent detailIntent = next(main);
        assertEquals(TeamDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        // The comma-separated prediction_img is split into a two-element list and passed on under
        // "arrayimage".
        assertEquals(new ArrayList<>(Arrays.asList("file:///team/a.png", "file:///team/b.png")), detailIntent.getStringArrayListExtra("arrayimage"));

        TeamDetailActivity detail = Robolectric.buildActivity(TeamDetailActivity.class, detailIntent).setup().get();
        idleFor(0);
        // Two images give two rows; the label counts from 1, so the first row reads "Best Teams
        // 1".
        View image = firstRows(detail.recyclerView, 2).getChildAt(0);
        assertEquals("Best Teams 1", ((TextView) image.findViewById(R.id.bestteam)).getText().toString());
        image.findViewById(R.id.cardclick).performClick();
        Intent fullIntent = next(detail);
        assertEquals(TeamFullImageActivity.class.getName(), fullIntent.getComponent().getClassName());
        TeamFullImageActivity full = Robolectric.buildActivity(TeamFullImageActivity.class, fullIntent).setup().get();
        assertEquals("file:///team/a.png", full.imagePath);
        // A 500 error with an empty body shows the loader again and empties the adapter, even
        // though it held a row before.
        new MatchCallback(list).onResponse(null, Response.error(500, ResponseBody.create(null, "")));
        assertEquals(View.VISIBLE, list.loader.getVisibility());
        assertEquals(0, list.recyclerView.getAdapter().getItemCount());
        // Back from the team list starts HomeActivity2 explicitly rather than only finishing.
        main.onBackPressed();
        assertStarts(main, HomeActivity2.class);
    }

    private static RecyclerView firstRows(RecyclerView list, int count) {
        // Raw ints used as MeasureSpecs carry mode UNSPECIFIED with sizes 1000 and 4000; the
        // 1000x4000 layout box is tall enough for every row to be created.
        list.measure(1000, 4000);
        list.layout(0, 0, 1000, 4000);
        // The count is checked first so that a later getChildAt(0) never reads from an empty list.
        assertEquals(count, list.getChildCount());
        return list;
    }

    // The policy page opens (window progress feature) and loads the policy; back closes it.
    @Test
    public void policyPageLoads() {
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView web = page.findViewById(R.id.webwiew);
        // The shadow records the URL passed to loadUrl; nothing is fetched.
        assertEquals("https://app-legal.example/privacy_policy.html", Shadows.shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());
    }
}
