/*
 * Gson model for a match's run and rate figures, the object RunsResponse holds under "jsonruns".
 * Each field is a String read straight from its lower-case JSON key, and a missing key makes its
 * getter return null.
 */
package app.news.model;

import com.google.gson.annotations.SerializedName;

public class MatchRuns {

    @SerializedName("runxa")
    private String runxA;
    @SerializedName("runxb")
    private String runxB;
    @SerializedName("summary")
    private String summary;
    @SerializedName("sessionOver")
    private String sessionOver;
    @SerializedName("rateA")
    private String rateA;
    @SerializedName("rateB")
    private String rateB;
    @SerializedName("sessionA")
    private String sessionA;
    @SerializedName("sessionB")
    private String sessionB;
    /**
     * The JSON key fav fills this field unchanged; as with the other fields, nothing is trimmed or
     * converted.
     */
    @SerializedName("fav")
    private String fav;

    public String getFav() {
        return fav;
    }

    public String getRateA() {
        return rateA;
    }

    public String getRateB() {
        return rateB;
    }

    public String getRunxA() {
        return runxA;
    }

    public String getRunxB() {
        return runxB;
    }

    public String getSessionA() {
        return sessionA;
    }

    public String getSessionB() {
        return sessionB;
    }

    public String getSessionOver() {
        return sessionOver;
    }

    public String getSummary() {
        return summary;
    }
}
