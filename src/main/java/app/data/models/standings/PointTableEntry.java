package app.data.models.standings;

/**
 * One row of a league table: position, team, logo and the counted results.
 */
public class PointTableEntry {

    public int idx;
    public String name;
    public String logoUrl;
    public int played;
    public int wins;
    public int draws;
    public int losses;
    /**
     * goalDiff is signed and can be below zero.
     */
    public int goalDiff;
    public int points;
}
