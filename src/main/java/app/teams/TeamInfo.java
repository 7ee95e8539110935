package app.teams;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one side of a match ("team1data" / "team2data" entries), used by both match-list
 * adapters. The keys follow the snake_case style of the match keys around them.
 */
public class TeamInfo {
    /**
     * Gson fills these private fields by reflection, so missing keys leave them null.
     */
    @SerializedName("full_name")
    private String fullName;

    @SerializedName("short_name")
    private String shortName;

    @SerializedName("image")
    private String image;

    public String getFullName() {
        return fullName;
    }

    public String getShortName() {
        return shortName;
    }

    public String getImage() {
        return image;
    }
}
