/*
 * Gson model for one match's live detail, with every value kept as a String exactly as the JSON
 * sends it. Gson fills the private fields by reflection using their @SerializedName keys, and
 * callers read them through the getters. There are no setters, so an instance cannot be changed
 * after parsing. Any key missing from the JSON leaves its field null, so any getter may return
 * null.
 */
package app.news.model;

import com.google.gson.annotations.SerializedName;

public class MatchDetail {

    /**
     * Values that look numeric, such as totals, overs and wickets, arrive as text; callers must
     * parse them and handle null or non-numeric strings themselves.
     */
    @SerializedName("totalballs")
    private String totalBalls;
    @SerializedName("score")
    private String score;
    @SerializedName("oversA")
    private String oversA;
    @SerializedName("oversB")
    private String oversB;
    @SerializedName("sessionOver")
    private String sessionOver;
    @SerializedName("batsman")
    private String batsman;
    @SerializedName("bowler")
    private String bowler;
    @SerializedName("wicketA")
    private String wicketA;
    @SerializedName("wicketB")
    private String wicketB;
    @SerializedName("teamA")
    private String teamA;
    @SerializedName("teamB")
    private String teamB;
    @SerializedName("title")
    private String title;
    @SerializedName("sessionA")
    private String sessionA;
    @SerializedName("sessionB")
    private String sessionB;
    @SerializedName("rateA")
    private String rateA;
    @SerializedName("s4")
    private String s4;
    @SerializedName("s6")
    private String s6;
    @SerializedName("ns4")
    private String ns4;
    @SerializedName("ns6")
    private String ns6;

    @SerializedName("matchtype")
    private String matchType;
    /**
     * Gson matches keys case-sensitively, so capitalised keys such as Criclivefooter, TestTeamA
     * and Last6Balls must arrive with exactly this casing, or their fields stay null.
     */
    @SerializedName("Criclivefooter")
    private String criclivefooter;
    @SerializedName("Criclivefooterredirect")
    private String criclivefooterRedirect;
    @SerializedName("Criclivefooterurl")
    private String criclivefooterUrl;
    /**
     * The Test fields come in pairs for each outcome: team A, team B and draw each have a Rate1
     * and a Rate2 string, read through separate getters.
     */
    @SerializedName("TestTeamA")
    private String testTeamA;
    @SerializedName("TestTeamB")
    private String testTeamB;
    @SerializedName("Testdraw")
    private String testDraw;
    @SerializedName("TestTeamARate1")
    private String testTeamARate1;
    @SerializedName("TestTeamARate2")
    private String testTeamARate2;
    @SerializedName("TestTeamBRate1")
    private String testTeamBRate1;
    @SerializedName("TestTeamBRate2")
    private String testTeamBRate2;
    @SerializedName("TestdrawRate1")
    private String testDrawRate1;
    @SerializedName("TestdrawRate2")
    private String testDrawRate2;
    @SerializedName("Last6Balls")
    private String last6Balls;
    @SerializedName("TeamABanner")
    private String teamABanner;
    @SerializedName("TeamBBanner")
    private String teamBBanner;

    /**
     * Kept as a String, so any comparison with a version number is left to the caller, which must
     * parse it first.
     */
    @SerializedName("appversion")
    private String appVersion;

    /**
     * Getters return the parsed field directly; since String is immutable, a caller cannot change
     * this object through them.
     */
    public String getTestDrawRate2() {
        return testDrawRate2;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalBalls() {
        return totalBalls;
    }

    public String getWicketA() {
        return wicketA;
    }

    public String getWicketB() {
        return wicketB;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getBatsman() {
        return batsman;
    }

    public String getBowler() {
        return bowler;
    }

    public String getCriclivefooter() {
        return criclivefooter;
    }

    public String getCriclivefooterRedirect() {
        return criclivefooterRedirect;
    }

    public String getCriclivefooterUrl() {
        return criclivefooterUrl;
    }

    public String getLast6Balls() {
        return last6Balls;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getNs4() {
        return ns4;
    }

    public String getNs6() {
        return ns6;
    }

    public String getOversA() {
        return oversA;
    }

    public String getOversB() {
        return oversB;
    }

    public String getS4() {
        return s4;
    }

    public String getS6() {
        return s6;
    }

    public String getScore() {
        return score;
    }

    public String getTeamA() {
        return teamA;
    }

    public String getTeamABanner() {
        return teamABanner;
    }

    public String getTeamB() {
        return teamB;
    }

    public String getTeamBBanner() {
        return teamBBanner;
    }

    public String getTestTeamA() {
        return testTeamA;
    }

    public String getTestTeamARate1() {
        return testTeamARate1;
    }

    public String getTestTeamARate2() {
        return testTeamARate2;
    }

    public String getTestTeamB() {
        return testTeamB;
    }

    public String getTestTeamBRate1() {
        return testTeamBRate1;
    }

    public String getTestTeamBRate2() {
        return testTeamBRate2;
    }

    public String getTestDrawRate1() {
        return testDrawRate1;
    }
}
