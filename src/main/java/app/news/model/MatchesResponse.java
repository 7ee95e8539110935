/*
 * Gson model for the full match list: under "AllMatch" it holds Match entries with id, teams,
 * result, type, title, time, venue and image addresses, all as received. Only the list is exposed
 * on the wrapper.
 */
package app.news.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchesResponse {

    @SerializedName("msg")
    private String msg;
    @SerializedName("success")
    private Boolean success;
    /**
     * Has no initializer, so a reply without AllMatch makes getAllMatch return null.
     */
    @SerializedName("AllMatch")
    private List<Match> allMatch;

    public List<Match> getAllMatch() {
        return allMatch;
    }

    public static class Match {
        @SerializedName("MatchId")
        private Integer matchId;
        @SerializedName("TeamA")
        private String teamA;
        @SerializedName("TeamB")
        private String teamB;
        @SerializedName("Result")
        private String result;
        @SerializedName("Matchtype")
        private String matchType;
        @SerializedName("Title")
        private String title;
        @SerializedName("Matchtime")
        private String matchTime;
        @SerializedName("Venue")
        private String venue;
        @SerializedName("ImageUrl")
        private String imageUrl;
        /**
         * TeamAImage and TeamBImage hold image address strings that callers load themselves;
         * nothing here checks that they are valid.
         */
        @SerializedName("TeamAImage")
        private String teamAImage;
        @SerializedName("TeamBImage")
        private String teamBImage;

        /**
         * Integer rather than int: a missing MatchId gives null, and assigning that result to an
         * int throws NullPointerException.
         */
        public Integer getMatchId() {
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

        public String getTeamBImage() {
            return teamBImage;
        }

        public String getTitle() {
            return title;
        }

        public String getVenue() {
            return venue;
        }
    }
}
