/*
 * A Gson model used at two levels. The reply envelope uses it, with its ResultData array holding
 * the match rows. Each row uses it too, carrying the tournament name, date string, comma-separated
 * prediction images, match id and two team lists.
 */
package app.teams;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MatchResult {
    public MatchResult() {
    }

    /**
     * When a list key is missing from the JSON, Gson keeps the empty list created here by the
     * no-arg constructor.
     */
    @SerializedName("ResultData")
    public ArrayList<MatchResult> resultData = new ArrayList<>();

    @SerializedName("team1data")
    public ArrayList<TeamInfo> team1Data = new ArrayList<>();
    @SerializedName("team2data")
    public ArrayList<TeamInfo> team2Data = new ArrayList<>();


    @SerializedName("category_name")
    private String categoryName;

    @SerializedName("tournament_name")
    private String tournamentName;

    public String getTournamentName() {
        return tournamentName;
    }

    @SerializedName("match_date")
    private String matchDate;

    public String getMatchDate() {
        return matchDate;
    }

    @SerializedName("prediction_img")
    private String predictionImage;

    public String getPredictionImage() {
        return predictionImage;
    }

    @SerializedName("match_id")
    private String matchId;

    public String getMatchId() {
        return matchId;
    }
}
