/*
 * Gson model of one match record. Each field is filled from the exact, case-sensitive JSON key in
 * its annotation, so spellings such as "ImgeURL" and "Matchtime" must match the server's keys as
 * written.
 */
package app.net.response;

import com.google.gson.annotations.SerializedName;

public class MatchInfo {

    /**
     * Primitive int fields stay 0 when their key is missing, so a record with no "MatchId" reports
     * id 0.
     */
    @SerializedName("MatchId")
    private int matchId;
    @SerializedName("MatchType")
    private String matchType;
    @SerializedName("TeamA")
    private String teamA;
    @SerializedName("TeamB")
    private String teamB;
    @SerializedName("TeamAImage")
    private String teamAImage;
    @SerializedName("TeamBImage")
    private String teamBImage;
    @SerializedName("Title")
    private String title;
    @SerializedName("Matchtime")
    private String matchTime;
    @SerializedName("MatchDate")
    private String matchDate;
    /**
     * Gson reads these as numbers, so a JSON true or false under these keys makes parsing fail.
     */
    @SerializedName("isfinished")
    private int isFinished;
    @SerializedName("Result")
    private String result;
    @SerializedName("venue")
    private String venue;
    @SerializedName("ispriority")
    private int isPriority;
    /**
     * Held as raw strings, so any structure inside them needs a separate parse by the caller.
     */
    @SerializedName("jsondata")
    private String jsonData;
    @SerializedName("jsonruns")
    private String jsonRuns;
    @SerializedName("ImgeURL")
    private String imageUrl;

    public String getJsonData() {
        return jsonData;
    }

    public String getJsonRuns() {
        return jsonRuns;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public int getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getResult() {
        return result;
    }

    public String getTeamA() {
        return teamA;
    }

    public String getTeamAImage() {
        return teamAImage;
    }

    public String getTeamB() {
        return teamB;
    }

    public String getTeamBImage(){
        return teamBImage;
    }

    public String getTitle() {
        return title;
    }
}
