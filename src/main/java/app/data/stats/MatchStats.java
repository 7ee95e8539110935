package app.data.stats;

import java.util.List;

/**
 * @see FixtureDetail.League
 */
public class MatchStats {

    /**
     * Plain holder filled by hand, not by Gson; value and total are boxed and may be null, unlike
     * the int fields.
     */
    public int rank;
    public String label;
    public int position;
    public int id;

    public String description;
    public Integer value;
    public String text;
    public long timestamp;
    public Integer total;
    public List<FixtureDetail.League> leagues;
}
