/*
 * Maps a fixtures response with Gson. The top-level record carries its own match fields plus a
 * list of leagues. Each league holds a list of matches, and each match points to home and away
 * team objects and a status object. Data is read through the getters along leagues, then matches,
 * then team, score, timestamp and status flags. Keys such as ranks, ccode, date and
 * tournamentStage are stored but have no getter. Numbers and flags are boxed, so a key missing
 * from the JSON leaves the value null rather than zero or false.
 */
package app.data.stats;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * It represents a response with leagues and their matches.
 *
 * It is used in {@link MatchStats}
 */
public class FixtureDetail {

    @SerializedName("statusId")
    private Integer statusId;
    @SerializedName("date")
    private String date;
    @SerializedName("id")
    private Integer id;
    @SerializedName("leagueId")
    private Integer leagueId;
    @SerializedName("time")
    private String time;
    @SerializedName("timeTS")
    private Long timeTS;
    @SerializedName("away")
    private AwayTeam away;
    @SerializedName("home")
    private HomeTeam home;
    @SerializedName("status")
    private MatchStatus status;
    @SerializedName("leagues")
    private List<League> leagues = null;
    @SerializedName("tournamentStage")
    private String tournamentStage;
    @SerializedName("tv")
    private Object tv;
    @SerializedName("userSettings")
    private Object userSettings;

    /**
     * Returns the deserialized list directly, or null when the response had no leagues key.
     */
    public List<League> getLeagues() {
        return leagues;
    }

    public class League {

        @SerializedName("ccode")
        private String ccode;
        @SerializedName("id")
        private Integer id;
        @SerializedName("internalRank")
        private Integer internalRank;
        @SerializedName("liveRank")
        private Integer liveRank;
        /**
         * Null when a league entry has no matches key; getMatches hands this list back as is.
         */
        @SerializedName("matches")
        private List<Match> matches;

        public List<Match> getMatches() {
            return matches;
        }

        @SerializedName("name")
        private String name;
        @SerializedName("parentLeagueId")
        private Integer parentLeagueId;
        @SerializedName("primaryId")
        private Integer primaryId;
        @SerializedName("simpleLeague")
        private Boolean simpleLeague;

        public String getName() {
            return name;
        }

    }

    /**
     * A per-league match entry with the same fields as the top-level record, except date, leagues
     * and userSettings.
     */
    public class Match {

        @SerializedName("statusId")
        private Integer statusId;
        @SerializedName("id")
        private Integer id;
        @SerializedName("leagueId")
        private Integer leagueId;
        @SerializedName("time")
        private String time;
        /**
         * The numeric timestamp is kept separate from the time string and is null if the key is
         * absent.
         */
        @SerializedName("timeTS")
        private Long timeTS;
        @SerializedName("away")
        private AwayTeam away;
        @SerializedName("home")
        private HomeTeam home;
        @SerializedName("status")
        private MatchStatus status;
        @SerializedName("tournamentStage")
        private String tournamentStage;
        @SerializedName("tv")
        private Object tv;

        public AwayTeam getAway() {
            return away;
        }

        public HomeTeam getHome() {
            return home;
        }

        public Long getTimeTS() {
            return timeTS;
        }

        public Integer getId() {
            return id;
        }

        public MatchStatus getStatus() {
            return status;
        }

    }

    /**
     * Team side of a match mapped from the home key; only id, name and score have getters.
     */
    public class HomeTeam {

        @SerializedName("id")
        private Integer id;
        @SerializedName("name")
        private String name;
        @SerializedName("longName")
        private String longName;
        /**
         * Boxed, so a missing score stays null rather than reading as 0; unboxing it directly
         * would throw.
         */
        @SerializedName("score")
        private Integer score;

        public Integer getScore() {
            return score;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

    }

    /**
     * Same shape as HomeTeam, mapped from the away key.
     */
    public class AwayTeam {

        @SerializedName("id")
        private Integer id;
        @SerializedName("name")
        private String name;
        @SerializedName("longName")
        private String longName;
        @SerializedName("score")
        private Integer score;

        public Integer getScore() {
            return score;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

    }

    /**
     * Holds three independent Boolean flags that nothing here makes mutually exclusive. Each may
     * be null, so compare with Boolean.TRUE.equals or check for null before unboxing.
     */
    public class MatchStatus {

        @SerializedName("started")
        private Boolean started;
        @SerializedName("cancelled")
        private Boolean cancelled;
        @SerializedName("finished")
        private Boolean finished;
        @SerializedName("startDateStr")
        private String startDateStr;
        @SerializedName("startTimeStr")
        private String startTimeStr;
        @SerializedName("startDateStrShort")
        private String startDateStrShort;

        public Boolean getCancelled() {
            return cancelled;
        }

        public Boolean getFinished() {
            return finished;
        }

        public Boolean getStarted() {
            return started;
        }
    }

}
