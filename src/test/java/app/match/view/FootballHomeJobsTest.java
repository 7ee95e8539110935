/*
 * Robolectric tests of the football home screen's five tabs, run at a tall screen qualifier so
 * list rows get laid out. `setUp` clears the main preferences and the per-key preference files,
 * then builds a fresh `ActivityHomescreen`. `tab` selects a page by index, and `feed` pushes
 * canned JSON into that page's inner response handler. `rows` reads back the visible text of each
 * list row. Countries are addressed by their index in `COUNTRIES`, and the favourite tests depend
 * on that.
 */
package app.match.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jayshreerama.ramramharehar.R;

import common.core.util.PrefsHelper;
import cz.msebera.android.httpclient.Header;
import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityHomescreen;
import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityLeagueDetailscreen;
import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityMatchDetail;
import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityNewsDetail;
import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Football home tabs: Matches, Live, Leagues, Favorite, More. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class FootballHomeJobsTest {

    /**
     * Country order matters: England is index 0, Germany 1 and Spain 2, and those indexes are the
     * favourite keys.
     */
    static final String COUNTRIES = "{\"countries\":["
            + "{\"name\":\"England\",\"ccode\":\"ENG\",\"leagues\":[{\"id\":47,\"name\":\"Premier League\",\"pageUrl\":\"/l/47\"}]},"
            + "{\"name\":\"Germany\",\"ccode\":\"GER\",\"leagues\":[{\"id\":54,\"name\":\"Bundesliga\",\"pageUrl\":\"/l/54\"}]},"
            + "{\"name\":\"Spain\",\"ccode\":\"ESP\",\"leagues\":[{\"id\":87,\"name\":\"LaLiga\",\"pageUrl\":\"/l/87\"}]}]}";

    /** One league, four matches: cancelled, finished 2-1, live 1-1, not started. */
    static final String FIXTURES = "{\"leagues\":[{\"name\":\"Premier League\",\"ccode\":\"ENG\",\"id\":47,\"matches\":["
            + match(1, "Aston Villa", "Burnley", true, false, false)
            + "," + match(2, "Man City", "Arsenal", false, true, true)
            + "," + match(3, "Chelsea", "Everton", false, false, true)
            + "," + match(4, "Fulham", "Wolves", false, false, false) + "]}]}";

    /**
     * Home ids are 100 + id and away ids 200 + id. Only match 2 has a home score of 2, so it ends
     * 2-1 and the others 1-1. The status flags follow the argument order: cancelled, finished,
     * started.
     */
    static String match(int id, String home, String away, boolean cancelled, boolean finished, boolean started) {
        return "{\"id\":" + id + ",\"timeTS\":1700000000000,\"home\":{\"id\":" + (100 + id) + ",\"name\":\"" + home
                + "\",\"score\":" + (id == 2 ? 2 : 1) + "},\"away\":{\"id\":" + (200 + id) + ",\"name\":\"" + away
                + "\",\"score\":1},\"status\":{\"started\":" + started + ",\"finished\":" + finished + ",\"cancelled\":" + cancelled + "}}";
    }

    /**
     * Rebuilt in every `setUp`, so no test sees another's screen.
     */
    private ActivityHomescreen home;

    @Before
    public void setUp() {
        // The flag is static, and `liveReloadLeavesNoSpinner` sets it to true, so it is put back
        // to false here.
        LiveMatchesFragment.shouldRefresh = false;
        MyPreference.editor.clear().commit();
        // These three values live in files named after their keys, so clearing the main
        // preferences alone would leave them behind.
        for (String file : new String[]{"favlist", "LeaguesCountry", "Level"}) {
            RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).edit().clear().commit();
        }
        home = Robolectric.buildActivity(ActivityHomescreen.class).setup().get();
        idle();
    }

    private static void idle() {
        // Runs every main-looper task due now without moving the clock.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void feed(com.loopj.android.http.AsyncHttpResponseHandler h, String json) {
        // Calls the handler directly with status 200, no headers and the JSON bytes, the way a
        // finished request would.
        h.onSuccess(200, new Header[0], json.getBytes());
        idle();
    }

    /** Picks the tab as the user does and returns its page. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T tab(int index, Class<T> type) {
        // `select` runs the tab listener as a user tap does. The page is then looked up among all
        // the activity's fragments by type.
        home.tabLayout.getTabAt(index).select();
        idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no page " + type);
    }

    /** The visible texts of each row of a list. */
    private static List<String> rows(ViewGroup list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row becomes its visible texts joined by "|" in depth-first view order, for
            // example "Man City|2|1|Arsenal".
            out.add(String.join("|", texts(list.getChildAt(i), new ArrayList<>())));
        }
        return out;
    }

    private static List<String> texts(View v, List<String> out) {
        // A `TextView` that is invisible or gone adds nothing, so rows list only what the user
        // sees.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    private String nextStarted() {
        // Removes the intent it reads, and returns null when nothing was started.
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    // The day strip highlights the picked day, the picker opens, and the fixtures of the
    // date are listed with their status.
    @Test
    public void matchesTabListsFixturesOfPickedDay() {
        MatchesFragment matches = tab(1, MatchesFragment.class);
        // The picked day turns white and today's label returns to the unselected colour.
        matches.day1Label.performClick();
        assertEquals(home.getResources().getColor(R.color.white), matches.day1Label.getCurrentTextColor());
        assertEquals(home.getResources().getColor(R.color.unselectedtext), matches.todayLabel.getCurrentTextColor());
        // `matches.new` binds the inner handler to this fragment, so the reply updates this page.
        feed(matches.new MatchResponseHandler(), FIXTURES);
        List<String> shown = rows(matches.recyclerView);
        assertEquals(4, shown.size());
        // The failure message is the row text itself.
        assertTrue(shown.get(1), shown.get(1).contains("Man City|2|1|Arsenal") && shown.get(1).contains("Match Finish"));

        // The last day label opens a date picker instead of choosing a day.
        matches.day8Label.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // The status labels of the Matches tab, the winner mark, and the Live tab's filter.
    @Test
    public void statusLabelsAndLiveFilter() {
        MatchesFragment matches = tab(1, MatchesFragment.class);
        feed(matches.new MatchResponseHandler(), FIXTURES);
        List<String> shown = rows(matches.recyclerView);
        // Rows follow `FIXTURES` order: cancelled, finished, started, then not started.
        assertTrue(shown.get(0).endsWith("Match Cancel"));
        assertTrue(shown.get(1).endsWith("Match Finish"));
        assertTrue(shown.get(2).endsWith("Match started"));
        assertTrue(shown.get(3).endsWith("Match Not Started"));
        // Only the home side of the 2-1 match gets the winner mark. The away mark stays INVISIBLE.
        assertEquals(View.VISIBLE, matches.recyclerView.getChildAt(1).findViewById(R.id.iv_hometeamwin).getVisibility());
        assertEquals(View.INVISIBLE, matches.recyclerView.getChildAt(1).findViewById(R.id.iv_awayteamwin).getVisibility());

        LiveMatchesFragment live = tab(0, LiveMatchesFragment.class);
        feed(live.new LiveMatchesResponseHandler(), FIXTURES);
        // `liveMatches` is static. Of the four fixtures only match 3 is started and unfinished.
        assertEquals(1, LiveMatchesFragment.liveMatches.size());
        assertEquals(View.GONE, live.noMatchLayout.getVisibility());
    }

    // Rule: a second reply replaces what the first showed: on the Live tab one with no live match
    // empties the list under "No Match Found"; on the More tab the news are not added twice.
    @Test
    public void secondReplyReplacesTheList() {
        LiveMatchesFragment live = tab(0, LiveMatchesFragment.class);
        feed(live.new LiveMatchesResponseHandler(), FIXTURES);
        // This reply holds one finished match and one not started, so no match is live.
        feed(live.new LiveMatchesResponseHandler(), "{\"leagues\":[{\"name\":\"PL\",\"ccode\":\"ENG\",\"id\":47,\"matches\":["
                + match(2, "Man City", "Arsenal", false, true, true) + "," + match(4, "Fulham", "Wolves", false, false, false) + "]}]}");
        assertEquals(0, LiveMatchesFragment.liveMatches.size());
        assertEquals(View.VISIBLE, live.noMatchLayout.getVisibility());
        assertEquals(0, live.recyclerView.getChildCount());

        MoreFragment more = tab(4, MoreFragment.class);
        String news = "{\"hits\":{\"hits\":[{\"_source\":{\"id\":\"a\",\"imageUrl\":null,\"title\":\"Derby drama\",\"summary\":\"S1\"}}]}}";
        feed(more.new NewsResponseHandler(), news);
        // The same news reply twice must still give one row.
        feed(more.new NewsResponseHandler(), news);
        assertEquals(List.of("Derby drama"), rows(more.newsRecycler));
    }

    // The Live tab shows only started, unfinished matches; a row opens the match detail.
    @Test
    public void liveTabShowsLiveMatchesAndOpensDetail() {
        LiveMatchesFragment live = tab(0, LiveMatchesFragment.class);
        feed(live.new LiveMatchesResponseHandler(), FIXTURES);
        List<String> shown = rows(live.recyclerView);
        assertEquals(1, shown.size());
        assertTrue(shown.get(0), shown.get(0).contains("Chelsea|1|1|Everton") && shown.get(0).endsWith("Match Live"));
        // The click goes to the card view inside the row, which starts the detail and sets its
        // static team name.
        live.recyclerView.getChildAt(0).findViewById(R.id.cardviews).performClick();
        assertEquals(ActivityMatchDetail.class.getName(), nextStarted());
        assertEquals("Chelsea", ActivityMatchDetail.homeTeamName);
    }

    // The Leagues tab lists the countries, the search filters them and the heart toggles "favlist".
    @Test
    public void leaguesTabSearchesAndTogglesFavourites() {
        LeaguesFragment leagues = tab(2, LeaguesFragment.class);
        feed(leagues.new LeaguesResponseHandler(), COUNTRIES);
        assertEquals(3, leagues.recyclerView.getChildCount());
        SearchView search = leagues.searchView;
        // With `false` the query only filters and is not submitted. "ger" matches Germany, which
        // shows the filter ignores case.
        search.setQuery("ger", false);
        idle();
        assertEquals(1, leagues.recyclerView.getChildCount());
        View heart = leagues.recyclerView.getChildAt(0).findViewById(R.id.iv_btfavorite);
        heart.performClick();
        assertTrue(PrefsHelper.getValue(home, "favlist").contains("{\"label\":\"Germany\",\"enabled\":true}"));
        // A second click on the same heart takes Germany out of "favlist".
        heart.performClick();
        assertFalse(PrefsHelper.getValue(home, "favlist").contains("Germany"));
        search.setQuery("", false);
        idle();
        // Clearing the query brings all three countries back.
        assertEquals(3, leagues.recyclerView.getChildCount());
    }

    // The Favorite tab lists the favourite countries; a row opens their league detail.
    @Test
    public void favoriteTabListsFavourites() {
        // Gson turns the `COUNTRIES` string into a JSON string literal, so the cache holds the raw
        // reply as the text of "Country".
        RuntimeEnvironment.getApplication().getSharedPreferences("LeaguesCountry", Context.MODE_PRIVATE).edit()
                .putString("LeaguesCountry", "{\"Country\":" + new com.google.gson.Gson().toJson(COUNTRIES) + "}").commit();
        // Keys 0 and 2 are England and Spain in the full list.
        PrefsHelper.setValue(home, "favlist", "{\"0\":[{\"label\":\"England\",\"enabled\":true}],\"2\":[{\"label\":\"Spain\",\"enabled\":true}]}");
        FavoriteFragment favorite = tab(3, FavoriteFragment.class);
        assertEquals(List.of("England", "Spain"), rows(favorite.recyclerviewCountry));
        // Row 1 is Spain, the entry under key 2.
        favorite.recyclerviewCountry.getChildAt(1).findViewById(R.id.lin_favorites).performClick();
        assertEquals(ActivityLeagueDetailscreen.class.getName(), nextStarted());
        assertEquals("Spain", ActivityLeagueDetailscreen.countryName);
    }

    // Rule: favourites are keyed by the country's index in the full list: the heart of a filtered
    // row ("spa" leaves Spain, index 2) keeps England at 0, and Spain's league detail, opened from
    // the second row of the Favorite tab, toggles "Level" entry 2.
    @Test
    public void favouriteKeysAreFullListIndexes() {
        RuntimeEnvironment.getApplication().getSharedPreferences("LeaguesCountry", Context.MODE_PRIVATE).edit()
                .putString("LeaguesCountry", "{\"Country\":" + new com.google.gson.Gson().toJson(COUNTRIES) + "}").commit();
        PrefsHelper.setValue(home, "favlist", "{\"0\":[{\"label\":\"England\",\"enabled\":true}]}");
        // Spain, at index 2, starts as false in "Level".
        PrefsHelper.setValue(home, "Level", "{\"0\":true,\"1\":false,\"2\":false}");
        LeaguesFragment leagues = tab(2, LeaguesFragment.class);
        feed(leagues.new LeaguesResponseHandler(), COUNTRIES);
        leagues.searchView.setQuery("spa", false);
        idle();
        // After filtering, Spain is row 0, but its favourite key must be 2, its index in the full
        // list.
        leagues.recyclerView.getChildAt(0).findViewById(R.id.iv_btfavorite).performClick();
        assertEquals("{\"0\":[{\"label\":\"England\",\"enabled\":true}],\"2\":[{\"label\":\"Spain\",\"enabled\":true}]}",
                PrefsHelper.getValue(home, "favlist"));

        FavoriteFragment favorite = tab(3, FavoriteFragment.class);
        favorite.recyclerviewCountry.getChildAt(1).findViewById(R.id.lin_favorites).performClick();
        // The league detail is built from the intent the favourite row started.
        ActivityLeagueDetailscreen detail = Robolectric.buildActivity(ActivityLeagueDetailscreen.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.ivbt_favorite).performClick();
        assertEquals("{\"0\":true,\"1\":false,\"2\":true}", PrefsHelper.getValue(home, "Level"));
    }

    // Rule: each prefs value lives in a file named after its key, so what the Leagues tab caches
    // raw and toggles is what the Favorite tab reads back.
    @Test
    public void prefsKeyPerFileJoinsLeaguesAndFavorites() {
        LeaguesFragment leagues = tab(2, LeaguesFragment.class);
        feed(leagues.new LeaguesResponseHandler(), COUNTRIES);
        // Row 1 with no filter is Germany.
        leagues.recyclerView.getChildAt(1).findViewById(R.id.iv_btfavorite).performClick();
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("favlist", Context.MODE_PRIVATE)
                .getString("favlist", "").contains("Germany"));
        FavoriteFragment favorite = tab(3, FavoriteFragment.class);
        assertEquals(List.of("Germany"), rows(favorite.recyclerviewCountry));
        assertEquals(View.GONE, favorite.relativenomatch.getVisibility());
    }

    // The More tab fills the news grid; a card opens the news detail.
    @Test
    public void moreTabShowsNews() {
        MoreFragment more = tab(4, MoreFragment.class);
        feed(more.new NewsResponseHandler(), "{\"hits\":{\"hits\":["
                + "{\"_source\":{\"id\":\"a\",\"imageUrl\":\"http://x/a.png\",\"title\":\"Derby drama\",\"dateUpdated\":\"2024-01-05\",\"content\":\"<p>c</p>\",\"summary\":\"S1\"}},"
                + "{\"_source\":{\"id\":\"b\",\"imageUrl\":null,\"title\":\"Cup upset\",\"dateUpdated\":\"2024-01-06\",\"summary\":\"S2\"}}]}}");
        assertEquals(List.of("Derby drama", "Cup upset"), rows(more.newsRecycler));
        more.newsRecycler.getChildAt(1).findViewById(R.id.main_layout).performClick();
        assertEquals(ActivityNewsDetail.class.getName(), nextStarted());
        assertEquals("S2", ActivityNewsDetail.newsDescription);
    }

    // Rule: a page told it is visible before it is attached (as a pager does for its first page)
    // loads once it is attached, instead of crashing.
    @Test
    public void pageVisibleBeforeAttachLoadsOnceAttached() {
        LeaguesFragment leagues = new LeaguesFragment();
        Fragment[] pages = {leagues, new MatchesFragment(), new FavoriteFragment(), new MoreFragment()};
        for (Fragment page : pages) {
            page.setUserVisibleHint(true);
            // The hint is set before the fragment is added, as a pager does for its first page.
            home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        }
        // After attaching, the Leagues page must be loading, with its progress dialog showing.
        assertTrue(leagues.progressDialog.isShowing());
    }

    // Rule: a Live reload started while the first load is pending leaves no spinner behind.
    @Test
    public void liveReloadLeavesNoSpinner() {
        LiveMatchesFragment live = tab(0, LiveMatchesFragment.class);
        live.loadMatches("20240105");
        // Kept because the reload may replace the field with a new dialog.
        ProgressDialog first = live.progressDialog;
        assertTrue(first.isShowing());
        LiveMatchesFragment.shouldRefresh = true;
        // With `shouldRefresh` true, the visibility hint starts a second load while the first is
        // pending.
        live.setUserVisibleHint(true);
        feed(live.new LiveMatchesResponseHandler(), FIXTURES);
        // One reply for each of the two loads.
        feed(live.new LiveMatchesResponseHandler(), FIXTURES);
        assertFalse(first.isShowing());
        assertFalse(live.progressDialog.isShowing());
    }

    // Rule: replies that arrive after the user left the Leagues and Matches pages are still cached.
    @Test
    public void repliesAfterLeavingArePutInTheCache() {
        LeaguesFragment leagues = tab(2, LeaguesFragment.class);
        MatchesFragment matches = tab(1, MatchesFragment.class);
        // Both pages are removed before their replies arrive. The handlers are still bound to the
        // detached fragments.
        home.getSupportFragmentManager().beginTransaction().remove(leagues).remove(matches).commitNow();
        feed(leagues.new LeaguesResponseHandler(), COUNTRIES);
        feed(matches.new MatchResponseHandler(), FIXTURES);
        assertTrue(PrefsHelper.getValue(home, "LeaguesCountry").contains("Germany"));
        // The fixtures are cached in the "MatchData" file under the key of the same name.
        assertTrue(home.getSharedPreferences("MatchData", Context.MODE_PRIVATE).getString("MatchData", "").contains("Man City"));
    }

    // Rule: the dates of the match requests are in Latin digits whatever the device's language.
    @Test
    public void requestDatesUseLatinDigits() {
        Locale before = Locale.getDefault();
        // Persian ("fa") is a locale whose default number formatting uses non-Latin digits.
        Locale.setDefault(new Locale("fa"));
        try {
            MatchesFragment matches = tab(1, MatchesFragment.class);
            // The date must be exactly eight ASCII digits. The message shows the actual value on
            // failure.
            assertTrue(matches.selectedDate, matches.selectedDate.matches("[0-9]{8}"));
            matches.day1Label.performClick();
            assertTrue(matches.selectedDate, matches.selectedDate.matches("[0-9]{8}"));
        } finally {
            // The default locale is put back even if an assertion fails, so later tests run with
            // it.
            Locale.setDefault(before);
        }
    }

    // Rule: the league detail's favourite button works with no "Level" map stored, and with a map
    // that has no entry for the league.
    @Test
    public void leagueFavouriteWithoutStoredEntry() {
        RuntimeEnvironment.getApplication().getSharedPreferences("LeaguesCountry", Context.MODE_PRIVATE).edit()
                .putString("LeaguesCountry", "{\"Country\":" + new com.google.gson.Gson().toJson(COUNTRIES) + "}").commit();
        // The static country name picks Germany, index 1 in the cached list.
        ActivityLeagueDetailscreen.countryName = "Germany";
        ActivityLeagueDetailscreen detail = Robolectric.buildActivity(ActivityLeagueDetailscreen.class).setup().get();
        detail.findViewById(R.id.ivbt_favorite).performClick();
        // With no "Level" map stored, the click creates one holding only key 1.
        assertEquals("{\"1\":true}", PrefsHelper.getValue(home, "Level"));

        PrefsHelper.setValue(home, "Level", "{\"0\":true}");
        detail.findViewById(R.id.ivbt_favorite).performClick();
        // A map without key 1 gains it, and the existing entry for key 0 is kept.
        assertEquals("{\"0\":true,\"1\":true}", PrefsHelper.getValue(home, "Level"));
    }
}
