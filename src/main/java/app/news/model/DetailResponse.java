/*
 * Gson wrapper that exposes the MatchDetail parsed from the JSON key "jsondata", or null if that
 * key is absent.
 */
package app.news.model;

import com.google.gson.annotations.SerializedName;

public class DetailResponse {

    @SerializedName("jsondata")
    private MatchDetail jsonData;

    public MatchDetail getJsonData() {
        return jsonData;
    }
}
