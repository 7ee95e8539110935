/*
 * Robolectric tests that drive the cricket screens without a network. Each screen is opened
 * through `open`, which records its controller in `opened` so that `tearDown` can pause whatever
 * is still resumed. The tests pick bottom-nav items and then feed hand-built replies straight into
 * the screens' callbacks or click listeners. They lay the window out at a fixed size so list rows
 * exist, then check views, intents and the static `MyPreference` fields. Those static fields are
 * shared by all tests, so `setUp` blanks them first. The static footer views of
 * `MultiHomeActivity` and `PopupService.rootView` also carry state between screens.
 */
package app.match.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jayshreerama.ramramharehar.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Type;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import app.cricket.score.live.fragments.LivelineFragment;
import app.cricket.score.live.fragments.OddsFragment;
import app.cricket.score.live.fragments.TestPlayingXiFragment;
import app.cricket.score.live.fragments.UpcomingMatchFragment;
import app.main.listener.TaskResponseHandler;
import app.net.response.AppDataResponse;
import app.net.response.MatchInfo;
import app.net.response.PlayerListResponse;
import app.news.model.MatchStatsResponse;
import app.news.model.MatchesResponse;
import floating.popup.window.service.PopupService;
import melnofen.dreamapp11.orignalscore.MainActivity;
import melnofen.dreamapp11.orignalscore.QuregaImgeActivity;
import melnofen.dreamapp11.orignalscore.criclives.activities.HomeActivity;
import melnofen.dreamapp11.orignalscore.criclives.activities.MultiHomeActivity;
import melnofen.dreamapp11.orignalscore.criclives.activities.NewsDetailView;
import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;
import okhttp3.ResponseBody;
import retrofit2.Callback;
import retrofit2.Response;

/** The cricket section, run as the app reaches each part. */
@RunWith(RobolectricTestRunner.class)
public class CricketJobsTest {

    /**
     * Holds every controller `open` creates, in order. `liveTab` pauses the last one, and
     * `tearDown` walks the whole list.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // The `MyPreference` fields are static and outlive a test. Blanking `nextScreen` lets the
        // promo test prove that a plain row tap leaves it empty.
        MyPreference.nextScreen = "";
        // The chained assignment gives all four match fields the same empty string before each
        // test.
        MyPreference.matchId = MyPreference.matchTitle = MyPreference.matchStatus = MyPreference.matchType = "";
    }

    /** Stops the per-second polls of the screens still running. */
    @After
    public void tearDown() {
        // Only controllers still at least RESUMED are paused, so the ones `liveTab` already paused
        // are skipped.
        for (ActivityController<?> c : opened) {
            if (((FragmentActivity) c.get()).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                c.pause();
            }
        }
    }

    // The cricket home opens on the live tab, each bottom tab shows its fragment, the
    // footer follows "cricFooter", the theme button restarts the screen, back goes to the shell.
    @Test
    public void cricketHomeTabsFooterThemeAndBack() {
        // `commit` writes synchronously, so both settings are in place before the screen below is
        // built. "cricFooter" "1" selects the image footer that the assertions check, and
        // "theme_count" "0" is the starting point for the theme click.
        MyPreference.preferences.edit().putString("cricFooter", "1").putString("theme_count", "0").commit();
        MultiHomeActivity home = open(MultiHomeActivity.class);
        // Before any nav item is picked, the main container holds the live tab.
        assertTrue(shown(home) instanceof LiveMatchesFragment);
        home.bottomNav.setSelectedItemId(R.id.navigation_upcoming);
        // `setSelectedItemId` runs the nav listener, and `idle` lets the queued fragment
        // transaction finish before `shown` reads the container.
        idle();
        assertTrue(shown(home) instanceof UpcomingMatchFragment);
        home.bottomNav.setSelectedItemId(R.id.navigation_result);
        idle();
        assertTrue(shown(home) instanceof MatchResultFragment);
        home.bottomNav.setSelectedItemId(R.id.navigation_news);
        idle();
        assertTrue(shown(home) instanceof NewsFragment);
        // `footerAd` and `adView` are static, so they point at the views of the most recently
        // created home screen.
        assertEquals(View.VISIBLE, MultiHomeActivity.footerAd.getVisibility());
        assertEquals(View.GONE, MultiHomeActivity.adView.getVisibility());

        // With "theme_count" at "0", one click on this button stores the theme "red" and starts
        // the screen again.
        home.findViewById(R.id.disclaim).performClick();
        assertEquals("red", MyPreference.preferences.getString("theme", ""));
        Intent restart = assertStarted(home, MultiHomeActivity.class);
        // Comparing `getFlags` with equality means CLEAR_TOP is the only flag on the restart
        // intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, restart.getFlags());
        // The restarted screen is built from that intent. Its title bar is the button's parent
        // view, and its `ColorDrawable` must hold the red 0xFFC62828.
        View titleBar = (View) open(MultiHomeActivity.class, restart).findViewById(R.id.disclaim).getParent();
        assertEquals(0xFFC62828, ((ColorDrawable) titleBar.getBackground()).getColor());
        // Back from the cricket home starts `MainActivity`.
        home.onBackPressed();
        assertStarted(home, MainActivity.class);
    }

    // The live tab polls; its reply fills the carousel, the results reply fills the list
    // below it, and a tap on a live card opens the match screen for that match.
    @Test
    public void liveCarouselAndResultsFillAndCardTapOpensMatch() {
        // Polling is stopped, so only the replies fed below reach the fragment.
        LiveMatchesFragment live = liveTab();

        // The callbacks are called directly with a null `Call`, so no request is made. The reply
        // from `liveMatches` holds two cards: match 7 with live data and match 8 without.
        new LiveMatchesCallback(live).onResponse(null, Response.success(liveMatches()));
        new ResultsCallback(live, 1).onResponse(null, Response.success(results()));
        // Without a measure and layout pass the recycler views bind no rows, and `getChildAt`
        // would return null.
        layout(live.getActivity());
        assertEquals(2, live.matchesScroller.getAdapter().getItemCount());
        assertEquals("IND vs AUS Match 3", text(live.matchesScroller.getChildAt(0), R.id.matchTitle));
        assertEquals(2, live.upcomingRecycler.getAdapter().getItemCount());
        assertEquals("ENG won", text(live.upcomingRecycler.getChildAt(0), R.id.matchStatus));

        // The tap on card 0 is match 7. Its title "IND vs AUS Match 3" is cut before "Match" to
        // "IND vs AUS ", with the trailing space kept. Because it carries live data, its status is
        // "Live".
        tap(live.matchesScroller, 0);
        assertEquals("7", MyPreference.matchId);
        assertEquals("IND vs AUS ", MyPreference.matchTitle);
        assertEquals("Live", MyPreference.matchStatus);
        assertEquals("T20", MyPreference.matchType);
        // The match screen built from the started intent shows the title trimmed to "IND vs AUS"
        // and opens on the live line.
        HomeActivity match = open(HomeActivity.class, assertStarted(live.getActivity(), HomeActivity.class));
        assertEquals("IND vs AUS", match.textView.getText().toString());
        assertTrue(shown(match) instanceof LivelineFragment);

        // A results reply with an empty "AllMatch" leaves the list below the carousel with no
        // rows.
        new ResultsCallback(live, 1).onResponse(null, Response.success(parse("{\"success\":true,\"AllMatch\":[]}", MatchesResponse.class)));
        assertEquals(0, live.upcomingRecycler.getAdapter().getItemCount());
    }

    // The upcoming tab lists the matches of its reply.
    @Test
    public void upcomingTabListsMatches() throws Exception {
        MultiHomeActivity home = open(MultiHomeActivity.class);
        home.bottomNav.setSelectedItemId(R.id.navigation_upcoming);
        idle();
        UpcomingMatchFragment upcoming = (UpcomingMatchFragment) shown(home);
        // `anonymous` builds the fragment's own reply handler around this fragment, so the reply
        // is handled as the upcoming request's would be.
        Callback<app.net.response.MatchListResponse> reply = anonymous(UpcomingMatchFragment.class, upcoming);
        // Only the fields the row shows are given. "Title" fills `matchTitle` and "Venue" fills
        // `matchDetails`.
        reply.onResponse(null, Response.success(parse("{\"success\":true,\"AllMatch\":[{\"TeamA\":\"NZ\",\"TeamB\":\"SA\","
                + "\"Title\":\"NZ vs SA 1st ODI\",\"Venue\":\"Auckland\",\"Matchtime\":\"10:00\"}]}",
                app.net.response.MatchListResponse.class)));
        layout(home);
        assertEquals("NZ vs SA 1st ODI", text(upcoming.recyclerView.getChildAt(0), R.id.matchTitle));
        assertEquals("Auckland", text(upcoming.recyclerView.getChildAt(0), R.id.matchDetails));
    }

    // The results tab lists a page of results, asks for the next page from where it
    // ended, and a tap opens the match screen as a result.
    @Test
    public void resultsTabListsPageAndRowOpensMatch() throws Exception {
        // With promo images off ("quregaADS" "0"), a row tap goes straight to the match screen
        // rather than through the promo screen.
        MyPreference.preferences.edit().putString("quregaADS", "0").commit();
        MultiHomeActivity home = open(MultiHomeActivity.class);
        home.bottomNav.setSelectedItemId(R.id.navigation_result);
        idle();
        MatchResultFragment results = (MatchResultFragment) shown(home);
        Callback<MatchesResponse> reply = anonymous(MatchResultFragment.class, results);
        reply.onResponse(null, Response.success(results()));
        layout(home);
        assertEquals(2, results.recyclerView.getAdapter().getItemCount());
        // After this two-row page the fragment records 3 as the start of the next page request.
        assertEquals(3, results.nextStart);
        // Row 1 is match 9, an ODI. It opens with status "Result" because it comes from the
        // results list.
        tap(results.recyclerView, 1);
        assertEquals("9", MyPreference.matchId);
        assertEquals("Result", MyPreference.matchStatus);
        assertEquals("ODI", MyPreference.matchType);
        assertStarted(home, HomeActivity.class);
    }

    // The news reply fills the list; a tap opens the detail screen, which shows that
    // item's title, text and image.
    @Test
    public void newsListTapOpensDetailWithThatItem() throws Exception {
        // Promo images are off, so the news taps below are not routed through the promo screen.
        MyPreference.preferences.edit().putString("quregaADS", "0").commit();
        MultiHomeActivity home = open(MultiHomeActivity.class);
        home.bottomNav.setSelectedItemId(R.id.navigation_news);
        idle();
        NewsFragment news = (NewsFragment) shown(home);
        Callback<app.news.model.NewsResponse> reply = anonymous(NewsFragment.class, news);
        reply.onResponse(null, Response.success(parse("{\"success\":true,\"NewsList\":["
                + "{\"title\":\"Rain stops play\",\"description\":\"No play after tea.\",\"URLToImage\":\"a.png\"},"
                + "{\"title\":\"Record chase\",\"description\":\"Highest chase at the ground.\",\"URLToImage\":\"b.png\"}]}",
                app.news.model.NewsResponse.class)));
        layout(home);
        assertEquals("Rain stops play", text(news.recyclerView.getChildAt(0), R.id.newsTitle));
        tap(news.recyclerView, 1);
        // The tapped item is row 1, so the detail screen must show "Record chase".
        // `NewsFragment.newsImageUrl` is static and holds that item's image path.
        NewsDetailView detail = open(NewsDetailView.class, assertStarted(home, NewsDetailView.class));
        assertEquals("Record chase", detail.newsTitle.getText().toString());
        assertEquals("Highest chase at the ground.", detail.detailsText.getText().toString());
        assertEquals("b.png", NewsFragment.newsImageUrl);
        // The detail's image view must end up with a drawable.
        assertNotNull(detail.newsImage.getDrawable());

        // An empty reply empties the list; a failed reply and a failed call stop the spinner, and
        // the failed call says so.
        reply.onResponse(null, Response.success(parse("{\"success\":true,\"NewsList\":[]}", app.news.model.NewsResponse.class)));
        assertEquals(0, news.recyclerView.getAdapter().getItemCount());

        // The spinner is started before each bad reply, so a false `isRefreshing` afterwards shows
        // that the handler itself stopped it.
        news.startRefreshing(news.swipeRefresh);
        reply.onResponse(null, Response.success(parse("{\"success\":false}", app.news.model.NewsResponse.class)));
        assertFalse(news.swipeRefresh.isRefreshing());
        news.startRefreshing(news.swipeRefresh);
        reply.onFailure(null, new java.io.IOException("offline"));
        assertFalse(news.swipeRefresh.isRefreshing());
        assertEquals(home.getString(R.string.inter_conn_weak), ShadowToast.getTextOfLatestToast());
    }

    // The match screen opens the live line for a live match, with a tab for each part,
    // and a touch on the title's back icon closes it; for a finished match it drops the live line
    // and opens the playing XI, whose tab shows a Test match per innings.
    @Test
    public void matchScreenTabsFollowTheMatchMode() {
        // `openMatch` fills the static match fields that `HomeActivity` reads when it is created.
        HomeActivity live = openMatch("Live", "T20");
        assertTrue(shown(live) instanceof LivelineFragment);
        live.bottomNav.setSelectedItemId(R.id.navigation_playing11);
        idle();
        assertTrue(shown(live) instanceof PlayingXiFragment);
        live.bottomNav.setSelectedItemId(R.id.navigation_stats);
        idle();
        assertTrue(shown(live) instanceof MatchStatsFragment);
        live.bottomNav.setSelectedItemId(R.id.navigation_odds);
        idle();
        assertTrue(shown(live) instanceof OddsFragment);
        assertEquals("IND vs AUS", live.textView.getText().toString());
        long now = SystemClock.uptimeMillis();
        // A lone ACTION_UP at (1, 1), near the title's left edge, is treated as a touch on its
        // back icon, and the screen finishes.
        live.textView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(live.isFinishing());

        // For a "Result" match the live-line item is missing from the menu, and the first page
        // shown is the playing XI.
        HomeActivity result = openMatch("Result", "Test");
        assertNull(result.bottomNav.getMenu().findItem(R.id.navigation_home));
        assertTrue(shown(result) instanceof PlayingXiFragment);
        // With match type "Test", the playing XI item shows `TestPlayingXiFragment` instead.
        result.bottomNav.setSelectedItemId(R.id.navigation_playing11);
        idle();
        assertTrue(shown(result) instanceof TestPlayingXiFragment);
    }

    // The live line shows the score reply: score, batsmen, bowler, run rates, target,
    // rates and sessions.
    @Test
    public void liveLineShowsTheScoreReply() {
        HomeActivity match = openMatch("Live", "T20");
        LivelineFragment line = (LivelineFragment) shown(match);
        JsonObject detail = new JsonObject();
        detail.addProperty("score", "Ball running");
        // The part of "title" before "|" holds the two rates. They come back relabelled as "C.R.R
        // : 6.50" and "R.R.R : 8.10".
        detail.addProperty("title", "C.RR: 6.50, R.RR: 8.10|IND vs AUS");
        // The batsmen are split on "|" into the first and second text views.
        detail.addProperty("batsman", "Kohli 45(30)|Rahul 12(10)");
        detail.addProperty("bowler", "Starc");
        detail.addProperty("oversB", "4,3|2,1");
        // The expected target "61 runs in 27 balls" fits 180 + 1 - 120 = 61 runs from the wickets
        // fields. It also fits 120 total balls minus 15.3 overs = 15 × 6 + 3 = 93 balls bowled.
        detail.addProperty("wicketA", "120/3");
        detail.addProperty("wicketB", "180/6");
        detail.addProperty("oversA", "15.3");
        detail.addProperty("totalballs", "120");
        detail.addProperty("teamA", "IND");
        detail.addProperty("matchtype", "T20");
        detail.addProperty("TeamABanner", "ind.png");
        detail.addProperty("TeamBBanner", "aus.png");
        detail.addProperty("Last6Balls", "1 4 0 6 1 1");
        JsonObject runs = new JsonObject();
        runs.addProperty("rateA", "45");
        runs.addProperty("rateB", "47");
        runs.addProperty("sessionA", "160");
        runs.addProperty("sessionB", "162");
        // The summary is padded with spaces, and the view must show it trimmed as "IND need 61".
        runs.addProperty("summary", " IND need 61 ");
        // `scoreReply` wraps both objects as JSON strings inside one `AppDataResponse`, the shape
        // the score callback parses.
        new ScoreCallback(line).onResponse(null, Response.success(scoreReply(detail, runs)));
        assertEquals("Ball running", line.tvScore.getText().toString());
        assertEquals("Kohli 45(30)", line.tvBatsmanFirst.getText().toString());
        assertEquals("Rahul 12(10)", line.tvBatsmanSecond.getText().toString());
        assertEquals("Starc", line.tvBowler.getText().toString());
        assertEquals("C.R.R : 6.50", line.tvCurrentRunRate.getText().toString());
        assertEquals("R.R.R : 8.10", line.tvRequiredRunRate.getText().toString());
        assertEquals("IND needs 61 runs in 27 balls to win", line.tvTarget.getText().toString());
        assertEquals("45", line.tvRateA.getText().toString());
        assertEquals("162", line.tvSessionB.getText().toString());
        assertEquals("IND need 61", line.tvSummary.getText().toString());
        // For a T20 the limited-overs block is shown and the Test-match block hidden.
        assertEquals(View.VISIBLE, line.limitedOversLayout.getVisibility());
        assertEquals(View.GONE, line.testMatchLayout.getVisibility());
    }

    // An error status and a reply without runs stop the live line's spinner.
    @Test
    public void liveLineStopsSpinnerOnErrorAndReplyWithoutRuns() {
        HomeActivity match = openMatch("Live", "T20");
        LivelineFragment line = (LivelineFragment) shown(match);
        line.startRefreshing(line.swipeRefresh);
        // Response is a 500 error with an empty body and no media type.
        new ScoreCallback(line).onResponse(null, Response.error(500, ResponseBody.create(null, "")));
        assertFalse(line.swipeRefresh.isRefreshing());
        line.startRefreshing(line.swipeRefresh);
        // "jsondata" is an empty object and there is no "jsonruns" field, so the reply has no runs
        // part.
        ArrayList<AppDataResponse> noRuns = parse("[{\"jsondata\":\"{}\"}]", new TypeToken<ArrayList<AppDataResponse>>() {}.getType());
        new ScoreCallback(line).onResponse(null, Response.success(noRuns));
        assertFalse(line.swipeRefresh.isRefreshing());
    }

    // The playing XI and odds tabs list their replies.
    @Test
    public void playingXiAndOddsListTheirReplies() throws Exception {
        // A finished ODI opens on the playing XI, so no live line is involved.
        HomeActivity match = openMatch("Result", "ODI");
        PlayingXiFragment players = (PlayingXiFragment) shown(match);
        Callback<PlayerListResponse> xi = anonymous(PlayingXiFragment.class, players);
        // Row 1 is Rahul, whose "outby" text fills `playerOutBy`. Kohli has "isnotout" 1 instead.
        xi.onResponse(null, Response.success(parse("{\"success\":true,\"Playerslist\":[{\"PlayerName\":\"Kohli\",\"Runs\":80,"
                + "\"Balls\":60,\"isnotout\":1},{\"PlayerName\":\"Rahul\",\"Runs\":12,\"Balls\":10,\"outby\":\"c Smith b Starc\"}]}",
                PlayerListResponse.class)));
        layout(match);
        assertEquals("Rahul", text(players.recyclerView.getChildAt(1), R.id.playerName));
        assertEquals("c Smith b Starc", text(players.recyclerView.getChildAt(1), R.id.playerOutBy));

        match.bottomNav.setSelectedItemId(R.id.navigation_odds);
        idle();
        OddsFragment odds = (OddsFragment) shown(match);
        // The odds handler takes `app.news.model.MatchListResponse`, a different type from the
        // upcoming tab's `app.net.response` one.
        Callback<app.news.model.MatchListResponse> rates = anonymous(OddsFragment.class, odds);
        rates.onResponse(null, Response.success(parse("{\"success\":true,\"Matchst\":[{\"Battingteam\":\"IND\","
                + "\"MrateA\":\"45\",\"MrateB\":\"47\"}]}", app.news.model.MatchListResponse.class)));
        layout(match);
        // The row joins "MrateA" and "MrateB" into "Rate 45 - 47".
        assertEquals("Rate 45 - 47", text(odds.recyclerView.getChildAt(0), R.id.oddsMatchRate));
    }

    // The stats tab makes one page per named stat, each showing its HTML.
    @Test
    public void statsTabMakesOnePagePerStat() {
        HomeActivity match = openMatch("Result", "ODI");
        match.bottomNav.setSelectedItemId(R.id.navigation_stats);
        idle();
        MatchStatsFragment stats = (MatchStatsFragment) shown(match);
        // "stat3name" is empty, so only the two named stats become tabs, in order: Batting, then
        // Bowling.
        new MatchStatsCallback(stats).onResponse(null, Response.success(parse("{\"success\":true,\"Matchst\":[{"
                + "\"stat1name\":\"Batting\",\"stat1descr\":\"<b>Kohli 80</b>\",\"stat2name\":\"Bowling\","
                + "\"stat2descr\":\"<b>Starc 3/40</b>\",\"stat3name\":\"\"}]}", MatchStatsResponse.class)));
        // Lets the pager attach its child page fragments before the tabs and children are read.
        idle();
        assertEquals(2, stats.tabLayout.getTabCount());
        assertEquals("Bowling", stats.tabLayout.getTabAt(1).getText().toString());
        assertEquals(View.VISIBLE, stats.mainLayout.getVisibility());
        assertTrue(stats.getChildFragmentManager().getFragments().get(0) instanceof WebViewFragment);
    }

    // The device post's reply shows the snackbar unless it reports an error.
    @Test
    public void devicePostReplyShowsSnackbar() throws Exception {
        HomeActivity match = openMatch("Result", "ODI");
        // Here "error" is the string "true", and no snackbar may appear.
        new TaskResponseHandler(match).onSuccess(200, null, new JSONObject("{\"error\":\"true\",\"message\":\"no\"}"));
        idle();
        assertNull(match.findViewById(com.google.android.material.R.id.snackbar_text));
        new TaskResponseHandler(match).onSuccess(200, null, new JSONObject("{\"error\":\"false\",\"message\":\"ok\"}"));
        idle();
        TextView snack = match.findViewById(com.google.android.material.R.id.snackbar_text);
        // The shown text is fixed by the app, not taken from the reply's "message", which was
        // "ok".
        assertEquals("Zimoos Task Completed", snack.getText().toString());
    }

    // The pop-out button asks for the overlay permission, then starts the overlay
    // service; its "shown" result starts the per-second score updates; its close control ends the
    // service, which removes the overlay, and "closed" stops the updates.
    @Test
    public void popOutStartsOverlayWhoseResultsDriveUpdates() {
        // With overlays not allowed, the pop-out button must first ask for the overlay permission.
        ShadowSettings.setCanDrawOverlays(false);
        HomeActivity match = openMatch("Live", "T20");
        match.findViewById(R.id.oupOut).performClick();
        Intent ask = Shadows.shadowOf(match).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        // The permission is granted and then the result is delivered to the screen, which then
        // starts the popup service.
        Shadows.shadowOf(match).receiveResult(ask, Activity.RESULT_OK, null);
        Intent service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PopupService.class.getName(), service.getComponent().getClassName());

        // The service is built from the started intent and given a start command with flags 0 and
        // start id 1.
        ServiceController<PopupService> popup = Robolectric.buildService(PopupService.class, service).create().startCommand(0, 1);
        idle();
        // Once the overlay is shown, the screen has a scheduler for the per-second updates and is
        // finishing.
        assertNotNull(match.scheduler);
        assertTrue(match.isFinishing());
        assertEquals("IND vs AUS", ((TextView) PopupService.rootView.findViewById(R.id.matchName)).getText().toString());
        // The executor is kept here because the screen clears its own field when the updates stop.
        ScheduledExecutorService scheduler = match.scheduler;
        PopupService.rootView.findViewById(R.id.closePopup).performClick();
        assertTrue(Shadows.shadowOf(popup.get()).isStoppedBySelf());
        // Under Robolectric, `stopSelf` is only recorded, so `destroy` is run by hand to remove
        // the overlay and send "closed".
        popup.destroy();
        idle();
        assertNull(PopupService.rootView);
        assertNull(match.scheduler);
        assertTrue(match.scheduledTask.isCancelled());
        assertTrue(scheduler.isShutdown());
    }

    // Rule: the live card title is cut before "Match", else before "|" (and before "C.RR"); a
    // card without live data opens as a result.
    @Test
    public void liveCardTitleCut() {
        LiveMatchesFragment live = liveTab();
        // The carousel list is replaced directly. The listener reads the match at the given
        // position, so no adapter refresh is needed.
        live.matches.clear();
        // Worked cases: "Asia Cup Match 4" becomes "Asia Cup ". "IND 80/2 C.RR: 8.0|Asia Cup"
        // becomes "IND 80/2". "Asia Cup Final|R.RR 7" becomes "Asia Cup Final". Card 4 keeps its
        // whole "Title".
        live.matches.add(match(1, "T20", "IND vs AUS", "{\"jsondata\":{\"title\":\"Asia Cup Match 4\"}}"));
        live.matches.add(match(2, "T20", "IND vs AUS", "{\"jsondata\":{\"title\":\"IND 80/2 C.RR: 8.0|Asia Cup\"}}"));
        live.matches.add(match(3, "T20", "IND vs AUS", "{\"jsondata\":{\"title\":\"Asia Cup Final|R.RR 7\"}}"));
        // An empty "jsondata" means no live data, so this card opens with status "Result".
        live.matches.add(match(4, "ODI", "PAK vs SL, 2nd ODI", ""));
        MatchClickListener click = new MatchClickListener(live);
        String[] titles = {"Asia Cup ", "IND 80/2", "Asia Cup Final", "PAK vs SL, 2nd ODI"};
        String[] status = {"Live", "Live", "Live", "Result"};
        for (int i = 0; i < titles.length; i++) {
            // The view argument is null because the listener uses only the position.
            click.onItemClick(null, i);
            assertEquals(titles[i], MyPreference.matchTitle);
            assertEquals(status[i], MyPreference.matchStatus);
            assertEquals((i + 1) + "", MyPreference.matchId);
        }
    }

    // Rule: a result row goes through the promo screen when promo images are on, with the route
    // that brings it back to the match screen.
    @Test
    public void resultTapGoesThroughPromoScreenWhenOn() {
        LiveMatchesFragment live = liveTab();
        // Fills the results list so that rows 0 and 1 exist for the listener below.
        new ResultsCallback(live, 1).onResponse(null, Response.success(results()));
        MyPreference.preferences.edit().putString("quregaADS", "1").commit();
        // With promo images on, row 0 starts `QuregaImgeActivity` and sets `nextScreen` to
        // "matchlive", the route back to the match screen.
        new ResultClickListener2(live).onItemClick(null, 0);
        assertEquals("matchlive", MyPreference.nextScreen);
        assertStarted(live.getActivity(), QuregaImgeActivity.class);
        MyPreference.preferences.edit().putString("quregaADS", "0").commit();
        // `nextScreen` is blanked again, so the check after the second tap shows that the tap did
        // not set it.
        MyPreference.nextScreen = "";
        new ResultClickListener2(live).onItemClick(null, 1);
        assertEquals("", MyPreference.nextScreen);
        assertEquals("9", MyPreference.matchId);
        assertStarted(live.getActivity(), HomeActivity.class);
    }

    // Rule: "cricFooter" "1" shows the image footer, another value the banner; live data that
    // carries footer settings stores them, and the third poll applies them.
    @Test
    public void footerFollowsCricFooter() {
        // Any value other than "1" shows the banner `adView` and hides the image footer.
        MyPreference.preferences.edit().putString("cricFooter", "0").commit();
        LiveMatchesFragment live = liveTab();
        assertEquals(View.VISIBLE, MultiHomeActivity.adView.getVisibility());
        assertEquals(View.GONE, MultiHomeActivity.footerAd.getVisibility());
        // Setting the counter to 3 makes this reply the poll that applies the stored footer
        // settings.
        live.tickCount = 3;
        ArrayList<MatchInfo> reply = new ArrayList<>();
        // The "Criclivefooter" fields are stored under "cricFooter" and "cricFooterURL" and then
        // switch the footer to the image.
        reply.add(match(5, "T20", "A vs B", "{\"jsondata\":{\"Criclivefooter\":\"1\",\"Criclivefooterurl\":\"f.png\","
                + "\"Criclivefooterredirect\":\"https://example.org/\"}}"));
        new LiveMatchesCallback(live).onResponse(null, Response.success(reply));
        assertEquals("1", MyPreference.preferences.getString("cricFooter", ""));
        assertEquals("f.png", MyPreference.preferences.getString("cricFooterURL", ""));
        assertEquals(View.VISIBLE, MultiHomeActivity.footerAd.getVisibility());
        assertEquals(View.GONE, MultiHomeActivity.adView.getVisibility());
    }

    /**
     * Sets the four static match fields that `HomeActivity` reads, then opens it. The id 7 and the
     * title "IND vs AUS" are shared by every match-screen test.
     */
    private HomeActivity openMatch(String status, String type) {
        MyPreference.matchId = "7";
        MyPreference.matchTitle = "IND vs AUS";
        MyPreference.matchStatus = status;
        MyPreference.matchType = type;
        return open(HomeActivity.class);
    }

    /** The live tab with its poll stopped, so that the test feeds its replies alone. */
    private LiveMatchesFragment liveTab() {
        MultiHomeActivity home = open(MultiHomeActivity.class);
        LiveMatchesFragment live = (LiveMatchesFragment) shown(home);
        // The live tab has an executor once resumed. Pausing the last controller, the home just
        // opened, must clear it, which shows the poll stopped.
        assertNotNull(live.executor);
        opened.get(opened.size() - 1).pause();
        assertNull(live.executor);
        return live;
    }

    private <T extends Activity> T open(Class<T> cls) {
        return open(cls, null);
    }

    /**
     * `setup` takes the activity through create, start, post-create and resume. A null intent
     * gives the default launch intent.
     */
    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        // Recorded so that `tearDown` can pause the screen and `liveTab` can find it as the last
        // entry.
        opened.add(controller);
        idle();
        return controller.get();
    }

    /**
     * Match 7 carries live data and is the card that gets tapped. Match 8 has none.
     */
    private static ArrayList<MatchInfo> liveMatches() {
        ArrayList<MatchInfo> list = new ArrayList<>();
        list.add(match(7, "T20", "IND vs AUS Match 3", "{\"jsondata\":{\"title\":\"IND vs AUS Match 3\",\"score\":\"Over\"}}"));
        list.add(match(8, "ODI", "ENG vs NZ", ""));
        return list;
    }

    /**
     * "jsondata" is stored as a string holding JSON, not as a nested object, matching the field
     * the app parses itself.
     */
    private static MatchInfo match(int id, String type, String title, String jsonData) {
        JsonObject o = new JsonObject();
        o.addProperty("MatchId", id);
        o.addProperty("MatchType", type);
        o.addProperty("Title", title);
        o.addProperty("jsondata", jsonData);
        return new Gson().fromJson(o, MatchInfo.class);
    }

    /**
     * Two results, matches 8 and 9, in that order. Row 1 is the ODI that the tap tests expect.
     */
    private static MatchesResponse results() {
        return parse("{\"success\":true,\"AllMatch\":[{\"MatchId\":8,\"Title\":\"ENG vs NZ\",\"Result\":\"ENG won\",\"Matchtype\":\"T20\"},"
                + "{\"MatchId\":9,\"Title\":\"PAK vs SL\",\"Result\":\"SL won\",\"Matchtype\":\"ODI\"}]}", MatchesResponse.class);
    }

    /**
     * Both objects are double-wrapped. Each sits under its own key, is turned into a JSON string,
     * and that string becomes the matching string field of a single `AppDataResponse`.
     */
    private static ArrayList<AppDataResponse> scoreReply(JsonObject detail, JsonObject runs) {
        JsonObject data = new JsonObject();
        data.add("jsondata", detail);
        JsonObject run = new JsonObject();
        run.add("jsonruns", runs);
        JsonObject o = new JsonObject();
        o.addProperty("jsondata", data.toString());
        o.addProperty("jsonruns", run.toString());
        ArrayList<AppDataResponse> list = new ArrayList<>();
        list.add(new Gson().fromJson(o, AppDataResponse.class));
        return list;
    }

    /**
     * Takes a `Type`, so it accepts both a plain class and a `TypeToken` type for generic lists.
     */
    private static <T> T parse(String json, Type type) {
        return new Gson().fromJson(json, type);
    }

    /** The reply handler a fragment hands to its request (written there as an anonymous class). */
    @SuppressWarnings("unchecked")
    private static <T> T anonymous(Class<?> outer, Object instance) throws Exception {
        // Java names anonymous classes `Outer$1`, `Outer$2` and so on in source order. The loop
        // tries each in turn and returns the first that implements `Callback`. When none remain,
        // `Class.forName` throws, and the exception leaves the method.
        for (int i = 1; ; i++) {
            Class<?> cls = Class.forName(outer.getName() + "$" + i);
            if (Callback.class.isAssignableFrom(cls)) {
                // An anonymous class has a single constructor. Here it is given the fragment as
                // its enclosing instance.
                java.lang.reflect.Constructor<?> c = cls.getDeclaredConstructors()[0];
                c.setAccessible(true);
                return (T) c.newInstance(instance);
            }
        }
    }

    private static Fragment shown(FragmentActivity activity) {
        // Returns null when the main container holds no fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static Intent assertStarted(Activity from, Class<?> cls) {
        // `getNextStartedActivity` removes the intent it returns, so each call checks the next
        // start in order. The intent is returned so that the test can open it.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void layout(Activity activity) {
        idle();
        View root = activity.getWindow().getDecorView();
        // A fixed 1080 × 1920 exact measure gives the recycler views room to bind visible rows,
        // which the tests read with `getChildAt`.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** A finger down and up on the row at the position, as the list's touch listener sees it. */
    private static void tap(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        // Touches at the centre of the row view, found by adapter position after layout.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point, so the list's touch listener sees
        // it as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void idle() {
        // Runs main-looper tasks due within the next 100 ms of the fake clock. Tasks posted
        // further ahead, such as later polls, stay queued.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
