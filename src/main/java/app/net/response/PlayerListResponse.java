/*
 * Gson model of a player-list response: a success flag, a message and the "Playerslist" array
 * parsed into Player entries.
 */
package app.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayerListResponse {

    @SerializedName("success")
    private Boolean success;
    @SerializedName("msg")
    private String message;
    /**
     * Null when "Playerslist" is missing, just as getSuccess() is null when "success" is missing.
     */
    @SerializedName("Playerslist")
    private List<Player> playersList = null;

    public List<Player> getPlayersList() {
        return playersList;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * Every numeric field is a boxed Integer, so a missing key yields null. With {"Runs":45},
     * getRuns() returns 45 and getBalls() returns null, and unboxing that null into an int throws.
     */
    public static class Player {
        @SerializedName("PlayerName")
        private String playerName;
        @SerializedName("TeamName")
        private String teamName;
        @SerializedName("PlayerImage")
        private String playerImage;
        @SerializedName("TeamSide")
        private String teamSide;
        @SerializedName("Runs")
        private Integer runs;
        @SerializedName("Balls")
        private Integer balls;
        /**
         * Keys are case-sensitive and mixed: "four", "six", "seqno", "isnotout", "outby" and
         * "inning" are lowercase, while the rest start with capitals.
         */
        @SerializedName("four")
        private Integer fours;
        @SerializedName("six")
        private Integer sixes;
        @SerializedName("seqno")
        private Integer seqNo;
        /**
         * TeamRuns is text, not a number, so it is returned exactly as sent.
         */
        @SerializedName("TeamRuns")
        private String teamRuns;
        @SerializedName("isnotout")
        private Integer isNotOut;
        @SerializedName("outby")
        private String outBy;
        @SerializedName("inning")
        private Integer inning;

        public String getPlayerName() {
            return playerName;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getPlayerImage() {
            return playerImage;
        }

        public String getTeamSide() {
            return teamSide;
        }

        public Integer getRuns() {
            return runs;
        }

        public Integer getBalls() {
            return balls;
        }

        public Integer getFours() {
            return fours;
        }

        public Integer getSixes() {
            return sixes;
        }

        public String getTeamRuns() {
            return teamRuns;
        }

        public String getOutBy(){
            return outBy;
        }

        public Integer getInning() {
            return inning;
        }

        public Integer getIsNotOut(){
            return isNotOut;
        }
    }
}
