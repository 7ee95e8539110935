/*
 * Gson wrapper that holds the MatchRuns object found under the JSON key "jsonruns"; it is null
 * when that key is absent.
 */
package app.news.model;

import com.google.gson.annotations.SerializedName;

public class RunsResponse {

    @SerializedName("jsonruns")
    private MatchRuns jsonRuns;

    public MatchRuns getJsonRuns() {
        return jsonRuns;
    }
}
