/*
 * Gson model of a list response: a success flag, a message, an untyped "Playerslist" value and the
 * "AllMatch" array parsed into MatchItem objects.
 */
package app.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchListResponse {

    /**
     * Boxed Boolean, so it is null when "success" is missing, and unboxing getSuccess() in a
     * condition would then throw NullPointerException.
     */
    @SerializedName("success")
    private Boolean success;
    @SerializedName("msg")
    private String message;
    /**
     * Typed as Object, so Gson accepts any JSON shape here and builds maps, lists, strings or
     * Doubles from it.
     */
    @SerializedName("Playerslist")
    private Object playersList;
    /**
     * Stays null when "AllMatch" is absent, so callers must check it before iterating.
     */
    @SerializedName("AllMatch")
    private List<MatchItem> allMatches = null;

    public List<MatchItem> getAllMatches() {
        return allMatches;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * Static nested, so Gson can create items without an enclosing MatchListResponse. Its keys
     * differ from MatchInfo's: "ImageUrl" and "Venue" here, against "ImgeURL" and "venue" there,
     * so the two classes do not read the same JSON interchangeably.
     */
    public static class  MatchItem{
        @SerializedName("Matchtime")
        private String matchTime;
        @SerializedName("TeamA")
        private String teamA;
        @SerializedName("TeamB")
        private String teamB;
        @SerializedName("TeamAImage")
        private String teamAImage;
        @SerializedName("TeamBImage")
        private String teamBImage;
        @SerializedName("ImageUrl")
        private String imageUrl;
        @SerializedName("Title")
        private String title;
        @SerializedName("Venue")
        private String venue;
        @SerializedName("Result")
        private String result;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getMatchTime() {
            return matchTime;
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

        public String getVenue() {
            return venue;
        }

        /**
         * Setters let items be built or edited after parsing, and the getters return exactly what
         * was set.
         */
        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setTeamA(String teamA) {
            this.teamA = teamA;
        }

        public void setTeamAImage(String teamAImage) {
            this.teamAImage = teamAImage;
        }

        public void setTeamB(String teamB) {
            this.teamB = teamB;
        }

        public void setTeamBImage(String teamBImage) {
            this.teamBImage = teamBImage;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVenue(String venue) {
            this.venue = venue;
        }
    }
}
