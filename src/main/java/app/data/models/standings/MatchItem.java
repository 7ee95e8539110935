package app.data.models.standings;

/**
 * One fixture of a league: month, match and team ids, team names, score text and status flags.
 */
public class MatchItem {

    public String monthKey;
    /**
     * Ids are kept as strings, and the score is kept as text, not as numbers.
     */
    public String id;
    public String homeId;
    public String homeName;
    public String awayId;
    public String awayName;
    public String score;
    public boolean cancelled;
    public boolean started;
    public boolean finished;
}
