/*
 * Robolectric tests for the football screens: match detail with its facts and head-to-head tabs,
 * the league list, the point table with standings and fixtures, the finished-match adapter and
 * news detail. The screens read their input from statics that the test sets before building them,
 * since those statics stay set from one test to the next. Each test then lays out the window by
 * hand, finds the pager's fragment for a page by its laid-out position, and passes hand-built JSON
 * bytes straight to that fragment's response handler. The looper is never run after a handler is
 * called, and the helpers at the end build the JSON each test feeds in.
 */
package app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.jayshreerama.ramramharehar.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.data.details.MatchDetail;
import app.ui.adapter.FinishedMatchAdapter;
import app.ui.standings.MatchesFragment;
import app.ui.standings.StandingsFragment;
import common.core.util.PrefsHelper;
import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityLeagueDetailscreen;
import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityMatchDetail;
import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityNewsDetail;
import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityPointTable;
import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

/**
 * The football detail screens, reached through the statics the previous
 * screen sets. The fragments also ask the real server; the looper is not run after a handler is
 * fed, so a late reply from it cannot change what is checked.
 */
@RunWith(RobolectricTestRunner.class)
public class FootballDetailJobsTest {

    @Before
    public void setUp() {
        // Before every test both keys are written as "0" into the shared static preferences, so no
        // test sees a value an earlier one wrote.
        MyPreference.preferences.edit().putString("quregaADS", "0").putString("setad_ICON", "0").commit();
    }

    // A match row's statics open the match screen with both team names; the facts tab
    // shows date, tournament and venue, the head-to-head tab lists both earlier meetings.
    @Test
    public void matchDetailShowsTeamsFactsAndHeadToHead() {
        // Of the seven strings, the fourth and seventh show up as the home and away team names;
        // the Position extra is a String, not an int.
        ActivityMatchDetail.setMatchInfo("4001", "8456", "9825", "Man City", "8456", "2", "Arsenal");
        ActivityMatchDetail detail = Robolectric.buildActivity(ActivityMatchDetail.class,
                new Intent().putExtra("Position", "0")).setup().get();
        // The window is laid out before reading so that views and pager pages have sizes and
        // positions.
        layout(detail);
        assertEquals("Man City", text(detail, R.id.lbl_HomeTeam));
        assertEquals("Arsenal", text(detail, R.id.lbl_AwayTeam));

        MatchFactsFragment facts = page(detail, 0);
        // The handler is an inner class bound to this fragment instance, so onSuccess fills this
        // fragment's views; the headers are null and only the body bytes are used.
        facts.new MatchFactsHandler().onSuccess(200, null, ("{\"content\":{\"matchFacts\":{\"infoBox\":{"
                + "\"Match Date\":{\"dateFormatted\":\"Sat, Jan 6\"},\"Tournament\":{\"leagueName\":\"Premier League\"},"
                + "\"Stadium\":{\"name\":\"Etihad\",\"country\":\"England\"}}}}}").getBytes());
        assertEquals("Sat, Jan 6", facts.dateView.getText().toString());
        assertEquals("Premier League", facts.tournamentView.getText().toString());
        // Venue is the stadium name and country joined by a comma with no space.
        assertEquals("Etihad,England", facts.venueView.getText().toString());
        assertEquals(View.VISIBLE, facts.dataLayout.getVisibility());

        // Selecting tab 1 moves the pager; page() then lays out again and finds the fragment
        // placed at the second page offset.
        detail.tabLayout.getTabAt(1).select();
        HeadToHeadFragment h2h = page(detail, 1);
        h2h.new MatchResponseHandler().onSuccess(200, null, ("{\"content\":{\"h2h\":{\"matches\":["
                + h2hMatch("8456", "Man City", "9825", "Arsenal", true, true) + ","
                + h2hMatch("9825", "Arsenal", "8456", "Man City", true, true) + "]}}}").getBytes());
        // Laying out again after the data arrives lets the RecyclerView create its rows before
        // they are counted.
        layout(detail);
        RecyclerView list = h2h.matchRecycler;
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getChildCount());
        assertEquals("Man City", text(list.getChildAt(0), R.id.hometeam_name));
        assertEquals("Arsenal", text(list.getChildAt(0), R.id.awayteam_name));
        assertEquals("Arsenal", text(list.getChildAt(1), R.id.hometeam_name));
        assertEquals("Man City", text(list.getChildAt(1), R.id.awayteam_name));
    }

    // The head-to-head parse keeps each meeting once with both logos built from the
    // team ids, also one without a match link, and the row status follows the flags (cancelled,
    // finished, started, not started).
    @Test
    public void headToHeadParseKeepsEachMatchOnceWithLogosAndStatus() {
        ActivityMatchDetail.setMatchInfo("4001", "8456", "9825", "Man City", "8456", "2", "Arsenal");
        ActivityMatchDetail detail = Robolectric.buildActivity(ActivityMatchDetail.class,
                new Intent().putExtra("Position", "0")).setup().get();
        layout(detail);
        HeadToHeadFragment h2h = page(detail, 1);
        // The fourth meeting is made cancelled and loses its match link by replacing the exact
        // text h2hMatch emits; the trailing comma is removed with the link so the JSON stays
        // valid.
        h2h.new MatchResponseHandler().onSuccess(200, null, ("{\"content\":{\"h2h\":{\"matches\":["
                + h2hMatch("1", "A", "2", "B", true, true) + "," + h2hMatch("3", "C", "4", "D", true, false) + ","
                + h2hMatch("5", "E", "6", "F", false, false) + ","
                + h2hMatch("7", "G", "8", "H", false, false).replace("\"cancelled\":false", "\"cancelled\":true")
                        .replace("\"matchUrl\":\"/m/1\",", "") + "]}}}").getBytes());
        // All four meetings are kept, including the one with no matchUrl; each logo is the team id
        // plus ".png", for example away id "8" gives "8.png".
        assertEquals(4, h2h.matches.size());
        assertEquals("1.png", h2h.matches.get(0).homeLogo);
        assertEquals("2.png", h2h.matches.get(0).awayLogo);
        assertEquals("8.png", h2h.matches.get(3).awayLogo);
        layout(detail);
        RecyclerView list = h2h.matchRecycler;
        // Status order: started and finished gives "Match Finish", started only gives "Match
        // started" (lower-case s here), neither gives "Match Not Started", and cancelled gives
        // "Match Cancel" even with both flags false.
        assertEquals("Match Finish", text(list.getChildAt(0), R.id.lbl_status));
        assertEquals("Match started", text(list.getChildAt(1), R.id.lbl_status));
        assertEquals("Match Not Started", text(list.getChildAt(2), R.id.lbl_status));
        assertEquals("Match Cancel", text(list.getChildAt(3), R.id.lbl_status));
    }

    // A favourite country's statics open its league list from the cached CountryList;
    // the heart toggles its "Level" entry and a league row opens the point table for it.
    @Test
    public void leagueDetailListsCachedLeaguesTogglesFavouriteAndOpensTable() {
        Context app = RuntimeEnvironment.getApplication();
        // The cache holds an object whose "Country" field is the whole country list as a string;
        // JSONObject.quote escapes its inner quotes.
        PrefsHelper.setValue(app, "LeaguesCountry", "{\"Country\":" + JSONObject.quote(countryList()) + "}");
        PrefsHelper.setValue(app, "Level", "{\"0\":false,\"1\":false}");
        ActivityLeagueDetailscreen.countryName = "England";
        ActivityLeagueDetailscreen.countryImageUrl = "eng.png";
        ActivityLeagueDetailscreen.leagueId = 1;
        ActivityLeagueDetailscreen screen = Robolectric.buildActivity(ActivityLeagueDetailscreen.class).setup().get();
        layout(screen);
        assertEquals("England", text(screen, R.id.lbl_countryname));
        RecyclerView list = screen.findViewById(R.id.rec_countryfavorite);
        // Only England's two leagues are listed, out of the three leagues in the cached list.
        assertEquals(2, list.getChildCount());
        assertEquals("Premier League", text(list.getChildAt(0), R.id.lbl_name));
        assertEquals("Championship", text(list.getChildAt(1), R.id.lbl_name));

        // The first click turns entry "1" to true and the second turns it back, while "0" stays
        // false.
        screen.findViewById(R.id.ivbt_favorite).performClick();
        assertEquals("{\"0\":false,\"1\":true}", PrefsHelper.getValue(app, "Level"));
        screen.findViewById(R.id.ivbt_favorite).performClick();
        assertEquals("{\"0\":false,\"1\":false}", PrefsHelper.getValue(app, "Level"));

        list.getChildAt(1).performClick();
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityPointTable.class.getName(), next.getComponent().getClassName());
        // Clicking the Championship row passes its league id 48 and its name through the point
        // table's statics.
        assertEquals(48, ActivityPointTable.pendingTab);
        assertEquals("Championship", ActivityPointTable.countryName);
    }

    // The point table's Table tab shows the standings, its Matches tab the fixtures (each
    // tab with its banner slot), and a fixture row opens the match screen with its two teams.
    @Test
    public void pointTableFillsStandingsAndFixturesAndRowOpensMatch() {
        // The statics are set before the build because the point table reads them when it is
        // created.
        ActivityPointTable.pendingTab = 47;
        ActivityPointTable.countryName = "Premier League";
        ActivityPointTable.countryCode = "ENG";
        ActivityPointTable table = Robolectric.buildActivity(ActivityPointTable.class).setup().get();
        layout(table);
        assertEquals("Premier League", text(table, R.id.lbl_countryName));

        assertEquals("Table", text(table.tabLayout.getTabAt(0).getCustomView(), R.id.tabTxt));
        StandingsFragment standings = page(table, 0);
        // Each tab's fragment holds a banner view as the first child of its ad slot.
        assertTrue(standings.adContainer.getChildAt(0) instanceof AdView);
        // One standings row: idx, played, wins, draws, losses, goalConDiff and pts fill the
        // checked columns; a null deduction is accepted.
        standings.new StandingsHandler().onSuccess(200, null, ("{\"tableData\":{\"tables\":[{\"table\":["
                + "{\"qualColor\":\"#2AD572\",\"idx\":1,\"name\":\"Man City\",\"id\":8456,\"pageUrl\":\"/t\",\"played\":20,"
                + "\"wins\":14,\"draws\":4,\"losses\":2,\"scoresStr\":\"45-18\",\"goalConDiff\":27,\"pts\":46,\"deduction\":null}"
                + "]}]}}").getBytes());
        layout(table);
        View row = standings.recyclerView.getChildAt(0);
        assertEquals("1", text(row, R.id.txt_hasno));
        assertEquals("Man City", text(row, R.id.txt_teamname));
        assertEquals("20", text(row, R.id.txt_PIno));
        assertEquals("14", text(row, R.id.txt_Wno));
        assertEquals("4", text(row, R.id.txt_Dno));
        assertEquals("2", text(row, R.id.txt_Lno));
        assertEquals("27", text(row, R.id.txt_GDno));
        assertEquals("46", text(row, R.id.txt_PTSno));

        table.tabLayout.getTabAt(1).select();
        MatchesFragment fixtures = page(table, 1);
        assertTrue(fixtures.adContainer.getChildAt(0) instanceof AdView);
        fixtures.new MatchesHandler().onSuccess(200, null, ("{\"matchesTab\":{\"data\":{\"allMatches\":["
                + fixture("4001", "8456", "Man City", "9825", "Arsenal", "\"started\":true,\"finished\":true,\"scoreStr\":\"2 - 1\"")
                + "]}}}").getBytes());
        layout(table);
        View match = fixtures.recyclerView.getChildAt(0);
        assertEquals("Man City", text(match, R.id.hometeam_name));
        assertEquals("Arsenal", text(match, R.id.awayteam_name));
        // The score text "2 - 1" is split into the home goal "2" and the away goal "1".
        assertEquals("2", text(match, R.id.goal_hometeam));
        assertEquals("1", text(match, R.id.goal_awayteam));

        match.performClick();
        Intent next = Shadows.shadowOf(table).getNextStartedActivity();
        assertEquals(ActivityMatchDetail.class.getName(), next.getComponent().getClassName());
        // The detail screen built from the row's intent shows both teams, so the row click passes
        // on the team names it needs.
        ActivityMatchDetail detail = Robolectric.buildActivity(ActivityMatchDetail.class, next).setup().get();
        assertEquals("Man City", text(detail, R.id.lbl_HomeTeam));
        assertEquals("Arsenal", text(detail, R.id.lbl_AwayTeam));
    }

    // A fixture's score splits into the two goal views, an unplayed one shows its
    // placeholder in both, and the status follows cancelled, not started, finished, started.
    @Test
    public void fixtureScoreSplitAndStatus() {
        // Only the country code is set here; the other point-table statics keep whatever earlier
        // tests left in them.
        ActivityPointTable.countryCode = "ENG";
        ActivityPointTable table = Robolectric.buildActivity(ActivityPointTable.class).setup().get();
        table.tabLayout.getTabAt(1).select();
        layout(table);
        MatchesFragment fixtures = page(table, 1);
        fixtures.new MatchesHandler().onSuccess(200, null, ("{\"matchesTab\":{\"data\":{\"allMatches\":["
                + fixture("1", "1", "A", "2", "B", "\"started\":true,\"finished\":false,\"scoreStr\":\"0 - 3\"") + ","
                + fixture("2", "3", "C", "4", "D", "\"started\":false,\"finished\":false") + ","
                + fixture("3", "5", "E", "6", "F", "\"cancelled\":true,\"started\":false") + "]}}}").getBytes());
        layout(table);
        RecyclerView list = fixtures.recyclerView;
        assertEquals("0", text(list.getChildAt(0), R.id.goal_hometeam));
        assertEquals("3", text(list.getChildAt(0), R.id.goal_awayteam));
        // Started but not finished shows "Match Started" with a capital S, unlike the head-to-head
        // row's wording.
        assertEquals("Match Started", text(list.getChildAt(0), R.id.lbl_status));
        // A fixture with no scoreStr shows "---" for both goals.
        assertEquals("---", text(list.getChildAt(1), R.id.goal_hometeam));
        assertEquals("---", text(list.getChildAt(1), R.id.goal_awayteam));
        assertEquals("Match Not Started", text(list.getChildAt(1), R.id.lbl_status));
        assertEquals("Match Cancel", text(list.getChildAt(2), R.id.lbl_status));
    }

    // Match list rows: a finished match without a goal count shows it as 0 and marks the winner
    // on those counts.
    @Test
    public void finishedRowTakesMissingGoalsAsZero() {
        // A plain FragmentActivity is only a context here; the adapter is filled and bound by hand
        // without a RecyclerView.
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FinishedMatchAdapter adapter = new FinishedMatchAdapter(activity);
        MatchDetail match = new MatchDetail();
        match.status = "Match Finish";
        // homeGoals is never set, so the row shows 0 for the home side and the away side's 1 goal
        // marks it as the winner.
        match.awayGoals = 1;
        adapter.items.add(match);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("0", text(holder.itemView, R.id.goal_hometeam));
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.iv_awayteamwin).getVisibility());
        assertEquals(View.INVISIBLE, holder.itemView.findViewById(R.id.iv_hometeamwin).getVisibility());
    }

    // The news card's statics open the news screen with its title, date, text (tags
    // stripped) and image.
    @Test
    public void newsDetailShowsTitleDateTextAndImage() {
        ActivityNewsDetail.newsYear = "2024-01-05";
        ActivityNewsDetail.newsImageUrl = "http://img/n.png";
        ActivityNewsDetail.newsTitle = "Derby day";
        ActivityNewsDetail.newsDescription = "<p>City <b>win</b></p>";
        ActivityNewsDetail news = Robolectric.buildActivity(ActivityNewsDetail.class).setup().get();
        assertEquals("Derby day", text(news, R.id.lbl_header));
        assertEquals("2024-01-05", text(news, R.id.lbl_year));
        // The HTML description is shown as plain text, so "<p>City <b>win</b></p>" reads "City
        // win".
        assertEquals("City win", text(news, R.id.lbl_fulldescription));
        assertNotNull(news.backgroundImage.getDrawable());
        news.findViewById(R.id.iv_btnback).performClick();
        assertTrue(news.isFinishing());
    }

    private static String h2hMatch(String homeId, String home, String awayId, String away, boolean started, boolean finished) {
        // One head-to-head meeting with a fixed time, link and league and cancelled always false;
        // the test's replace calls depend on this exact text.
        return "{\"time\":\"06.01.2024\",\"matchUrl\":\"/m/1\",\"league\":{\"name\":\"PL\",\"pageUrl\":\"/l\"},"
                + "\"home\":{\"id\":\"" + homeId + "\",\"name\":\"" + home + "\"},"
                + "\"away\":{\"id\":\"" + awayId + "\",\"name\":\"" + away + "\"},"
                + "\"status\":{\"started\":" + started + ",\"cancelled\":false,\"finished\":" + finished + "}}";
    }

    private static String fixture(String id, String homeId, String home, String awayId, String away, String status) {
        // status is inserted as raw JSON members, so a caller can add cancelled or scoreStr, or
        // leave them out.
        return "{\"monthKey\":\"January 2024\",\"id\":\"" + id + "\","
                + "\"home\":{\"id\":\"" + homeId + "\",\"name\":\"" + home + "\"},"
                + "\"away\":{\"id\":\"" + awayId + "\",\"name\":\"" + away + "\"},\"status\":{" + status + "}}";
    }

    private static String countryList() {
        // Two countries: Spain with one league and England with leagues 47 and 48; the
        // international and popular lists are empty.
        return "{\"countries\":[{\"name\":\"Spain\",\"ccode\":\"ESP\",\"leagues\":[{\"id\":87,\"name\":\"LaLiga\",\"pageUrl\":\"/l/87\"}]},"
                + "{\"name\":\"England\",\"ccode\":\"ENG\",\"leagues\":[{\"id\":47,\"name\":\"Premier League\",\"pageUrl\":\"/l/47\"},"
                + "{\"id\":48,\"name\":\"Championship\",\"pageUrl\":\"/l/48\"}]}],\"international\":[],\"popular\":[]}";
    }

    /** The fragment the pager shows at the page, found by where its view is laid out. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(FragmentActivity activity, int page) {
        // With the window 1080 wide, page 0 is the fragment whose view sits directly in the pager
        // at left 0 and page 1 the one at left 1080; if no fragment view is there yet, the method
        // fails.
        layout(activity);
        ViewPager pager = activity.findViewById(R.id.viepager);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            View v = f.getView();
            if (v != null && v.getParent() == pager && v.getLeft() == page * pager.getWidth()) {
                return (T) f;
            }
        }
        throw new AssertionError("no page " + page);
    }

    /** Lays the window out now, without running the looper. */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // EXACTLY 1080x1920 fixes the pager width, so page offsets are whole multiples of 1080.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static String text(Activity activity, int id) {
        // The view is cast to TextView, so an id that is missing from the screen fails with a
        // NullPointerException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
