/*
 * Gson model for match statistics: a success flag, a message and, under "Matchst", an ArrayList of
 * StatItem entries. Each StatItem holds a match name and exactly three fixed name/description
 * pairs rather than a list, so a fourth stat in the JSON would need a new pair of fields.
 */
package app.news.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MatchStatsResponse {

    @SerializedName("msg")
    private String msg;
    @SerializedName("success")
    private Boolean success;
    @SerializedName("Matchst")
    private ArrayList<StatItem> matchst;

    public ArrayList<StatItem> getMatchst() {
        return matchst;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * Serializable, so a single StatItem can be put in a Bundle or Intent extra with
     * putSerializable. Being static nested, it carries no reference to the enclosing response,
     * which is not Serializable.
     */
    public static class StatItem implements Serializable {
        @SerializedName("matchname")
        private String matchName;
        @SerializedName("stat1name")
        private String stat1Name;
        @SerializedName("stat1descr")
        private String stat1Descr;
        @SerializedName("stat2name")
        private String stat2Name;
        @SerializedName("stat2descr")
        private String stat2Descr;
        @SerializedName("stat3name")
        private String stat3Name;
        @SerializedName("stat3descr")
        private String stat3Descr;

        public String getStat1Descr() {
            return stat1Descr;
        }

        public String getStat1Name() {
            return stat1Name;
        }

        public String getStat2Descr() {
            return stat2Descr;
        }

        public String getStat2Name() {
            return stat2Name;
        }

        public String getStat3Descr() {
            return stat3Descr;
        }

        public String getStat3Name() {
            return stat3Name;
        }
    }
}
