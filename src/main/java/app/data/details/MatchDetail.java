package app.data.details;

import app.data.fixtures.FixtureSummary;
import java.util.List;

/**
 * @see FixtureSummary.League
 */
public class MatchDetail {

    /**
     * awayGoals and homeGoals are boxed and may be null; the other numeric fields default to zero.
     */
    public int homeTeamId;
    public Integer awayGoals;
    public int awayTeamId;
    public int matchId;
    public String awayTeamName;
    public String status;
    public String country;
    public String homeTeamName;
    public Integer homeGoals;
    public long time;
    /**
     * Holds FixtureSummary leagues, not FixtureDetail ones; the two types are not interchangeable.
     */
    public List<FixtureSummary.League> leagues;
}
