/*
 * Gson model used both for a match-list reply and for each match inside it. The top-level object
 * carries ResultData, a list of the same type. Each entry carries its match fields and two team
 * lists. The list fields start empty, so a reply that omits them reads as an empty list rather
 * than null.
 */
package app.bradafen;

import com.google.gson.annotations.SerializedName;

import app.teams.TeamInfo;

import java.util.ArrayList;

public class MatchItem {
    @SerializedName("category_name")
    private String categoryName;
    @SerializedName("match_date")
    private String matchDate;
    @SerializedName("match_id")
    private String matchId;
    @SerializedName("prediction_img")
    private String predictionImg;
    @SerializedName("ResultData")
    public ArrayList<MatchItem> resultData = new ArrayList<>();
    @SerializedName("team1data")
    public ArrayList<TeamInfo> team1Data = new ArrayList<>();
    @SerializedName("team2data")
    public ArrayList<TeamInfo> team2Data = new ArrayList<>();
    @SerializedName("tournament_name")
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
