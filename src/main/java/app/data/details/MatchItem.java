package app.data.details;

/**
 * One earlier meeting of two teams: time, team names and logos, status flags.
 */
public class MatchItem {

    public String time;
    public String homeName;
    public String awayName;
    public String homeLogo;
    public String awayLogo;
    /**
     * started, cancelled and finished are separate flags, not one combined state.
     */
    public boolean started;
    public boolean cancelled;
    public boolean finished;
}
