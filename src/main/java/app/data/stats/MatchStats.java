package app.data.stats;

import java.util.List;

/**
 * @see FixtureDetail.League
 */
public class MatchStats {

    /**
     * Plain holder filled by hand, not by Gson; awayGoals and homeGoals are boxed and may be null,
     * unlike the int fields.
     */
    public int homeTeamId;
    public String awayTeamName;
    public int matchId;
    public int awayTeamId;

    public String homeTeamName;
    public Integer awayGoals;
    public String country;
    public long time;
    public Integer homeGoals;
    public List<FixtureDetail.League> leagues;
}
