package ads.manager;

import org.json.JSONObject;

/**
 * What the ad settings flow reports to the splash screen: go on, redirect to a new app, update,
 * reload, and the optional extra data.
 */
public interface AdCallback {
    void onComplete();

    void onRedirect(String url);

    /**
     * Asks the splash screen to run the settings flow again.
     */
    void onReload();

    void onUpdate(String url);

    void onResponse(JSONObject data);
}
