/*
 * Holds one league's id, name and page URL, filled by Gson from the matching keys or by the
 * setters; only the name can be read back.
 */
package app.data.countries;

import com.google.gson.annotations.SerializedName;

/**
 * It contains detailed information about a league/tournament.
 *
 * @see CountryEntry#leagues
 * @see CountryList
 */
public class LeagueItem {

    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("pageUrl")
    private String pageUrl;

    public String getName() {
        return this.name;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }
}
