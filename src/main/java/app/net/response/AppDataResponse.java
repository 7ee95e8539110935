/*
 * Gson model of a response whose jsondata and jsonruns strings are exposed through getters;
 * "Appversion" is held as an untyped Object.
 */
package app.net.response;

import com.google.gson.annotations.SerializedName;

public class AppDataResponse {

    @SerializedName("Appversion")
    private Object appVersion;
    @SerializedName("jsonruns")
    private String jsonRuns;
    @SerializedName("jsondata")
    private String jsonData;

    public String getJsonData() {
        return jsonData;
    }

    public String getJsonRuns() {
        return jsonRuns;
    }
}
