package app.bradafen;

import e.f.e.b0.b;

import java.util.ArrayList;

public class MatchItem {
    @b("category_name")
    private String categoryName;
    @b("match_date")
    private String matchDate;
    @b("match_id")
    private String matchId;
    @b("prediction_img")
    private String predictionImg;
    /**
     * The callbacks take the match list from this field of the top-level item. The lists start
     * empty rather than null.
     */
    @b("ResultData")
    public ArrayList<MatchItem> resultData = new ArrayList<>();
    @b("team1data")
    public ArrayList<TeamSummary> team1Data = new ArrayList<>();
    @b("team2data")
    public ArrayList<TeamDetailItem> team2Data = new ArrayList<>();
    @b("tournament_name")
    private String tournamentName;

    public String getMatchDate() {
        return this.matchDate;
    }

    public String getMatchId() {
        return this.matchId;
    }

    public String getPredictionImg() {
        return this.predictionImg;
    }

    public String getTournamentName() {
        return this.tournamentName;
    }
}
