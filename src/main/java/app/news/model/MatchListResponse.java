/*
 * Gson model for a match list reply: a success flag, a message and a list of MatchSummary entries
 * under the key "Matchst". Each entry holds one match's score, overs, wickets, batting team and
 * rate fields as strings.
 */
package app.news.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchListResponse {

    @SerializedName("msg")
    private String msg;
    @SerializedName("success")
    private Boolean success;
    /**
     * Starts as null and stays null when the key is missing, so getMatchst can return null rather
     * than an empty list.
     */
    @SerializedName("Matchst")
    private List<MatchSummary> matchst = null;

    public List<MatchSummary> getMatchst() {
        return matchst;
    }

    /**
     * Returns a Boolean, so unboxing it into a boolean or testing it in an if throws
     * NullPointerException when the JSON leaves out success.
     */
    public Boolean getSuccess() {
        return success;
    }

    /**
     * Static nested, so Gson creates each entry without needing a MatchListResponse instance.
     */
    public static class MatchSummary {

        @SerializedName("id")
        private Integer matchId;
        @SerializedName("subdate")
        private String subDate;
        @SerializedName("Score")
        private String score;
        @SerializedName("overs")
        private String overs;
        @SerializedName("wickets")
        private String wickets;
        @SerializedName("Battingteam")
        private String battingTeam;
        @SerializedName("isfirstinning")
        private String isFirstInning;
        @SerializedName("MrateA")
        private String mRateA;
        @SerializedName("MrateB")
        private String mRateB;
        @SerializedName("SessionA")
        private String sessionA;
        @SerializedName("SessionB")
        private String sessionB;
        @SerializedName("favourite")
        private String favourite;

        public String getBattingTeam() {
            return battingTeam;
        }

        public String getIsFirstInning() {
            return isFirstInning;
        }

        public String getMRateA() {
            return mRateA;
        }

        public String getMRateB() {
            return mRateB;
        }

        public String getOvers() {
            return overs;
        }

        public String getScore() {
            return score;
        }

        public String getSessionA() {
            return sessionA;
        }

        public String getSessionB() {
            return sessionB;
        }

        public String getSubDate() {
            return subDate;
        }
    }
}
