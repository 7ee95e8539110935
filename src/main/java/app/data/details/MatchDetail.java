package app.data.details;

import app.data.fixtures.FixtureSummary;
import java.util.List;

/**
 * @see FixtureSummary.League
 */
public class MatchDetail {

    /**
     * rank and total are boxed and may be null; the other numeric fields default to zero.
     */
    public int order;
    public Integer rank;
    public int id;
    public int level;
    public String title;
    public String url;
    public String subtitle;
    public String caption;
    public Integer total;
    public long timestamp;
    /**
     * Holds FixtureSummary leagues, not FixtureDetail ones; the two types are not interchangeable.
     */
    public List<FixtureSummary.League> leagues;
}
