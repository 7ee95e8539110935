package com.pesonal.adsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jayshreerama.ramramharehar.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import ads.manager.AdCallback;
import ads.manager.AdManager;
import ads.manager.SplashAdFlow;
import ads.manager.SplashRetryRunnable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the splash screen. checkVersion fetches the ad settings, applies them through AdManager
 * and runs the splash ad, and the callback then decides where to go. Without a network a dialog
 * waits for one and offers a retry.
 */
public class ADS_SplashActivity extends AppCompatActivity {

    /**
     * Set by AppOpenManager when its load ends, with or without an ad.
     */
    public boolean appOpenLoaded = false;
    /**
     * When true, AppOpenManager shows the ad as soon as the load ends, then calls
     * callback.onComplete.
     */
    public boolean adStarted = false;
    /**
     * Taps on the retry button do nothing until this is true.
     */
    public boolean retryEnabled = false;
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public AppOpenManager appOpenManager;
    // The callback the splash flow goes on with once a late app-open load ends.
    public AdCallback callback;

    public void checkVersion(Activity activity, int versionCode, AdCallback callback) {
        this.callback = callback;
        // Settings live in the preferences named after the package; the ad list goes to "ad_pref".
        SharedPreferences prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        SplashRetryState state = new SplashRetryState();
        state.activity = this;
        state.context = activity;
        state.callback = callback;
        // The app-open ad of the last stored settings loads while the new settings are fetched.
        state.appOpenEnabled = prefs.getBoolean("app_AppOpenAdStatus", false);
        state.appOpenId = prefs.getString("AppOpenID", "");
        // The ad loads only when it is enabled and an ID is stored.
        if (state.appOpenEnabled && !state.appOpenId.isEmpty()) {
            appOpenManager = new AppOpenManager(this);
        }

        if (!isNetworkAvailable()) {
            state.dialog = new Dialog(activity);
            View view = getLayoutInflater().inflate(R.layout.ads_retry_dialog, null);
            state.dialog.setContentView(view);
            state.dialog.setCancelable(false);
            state.messageView = view.findViewById(R.id.txt_retry_message);
            view.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (retryEnabled) {
                        state.dialog.dismiss();
                        callback.onReload();
                    }
                }
            });
            // The retry check runs on the handler until the activity is destroyed.
            handler.post(new SplashRetryRunnable(state));
            return;
        }

        new AsyncHttpClient().get(getString(R.string.ad_settings_url), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The whole response is saved before parsing, so applySettings finds it even when
                // the ad list can't be read.
                prefs.edit().putString("response", responseString).commit();
                try {
                    // A response that isn't JSON or lacks the array is logged, and the earlier
                    // "Advertise_List" stays.
                    String adList = new JSONObject(responseString).getJSONArray("Advertise_List").toString();
                    getSharedPreferences("ad_pref", MODE_PRIVATE).edit().putString("Advertise_List", adList).commit();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                applySettings(state, versionCode);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The settings stored by an earlier run stay in use.
                applySettings(state, versionCode);
            }
        });
    }

    private void applySettings(SplashRetryState state, int versionCode) {
        // AdManager reports nothing without settings; with none ever stored there is no ad to run.
        if (getSharedPreferences(getPackageName(), MODE_PRIVATE).getString("response", "").isEmpty()) {
            state.callback.onComplete();
        } else {
            AdManager.getInstance(state.context).applySettings(new SplashAdFlow(state), versionCode);
        }
    }

    /**
     * Loads the app-open ad of the new settings; adStarted is already set, so the flow goes on
     * once it is shown or has failed.
     */
    public void startAdFlow(Context context, AdCallback callback) {
        // Replaces the callback and starts a new load. appOpenLoaded is reset so this load's end
        // is the one waited for.
        this.callback = callback;
        appOpenLoaded = false;
        appOpenManager = new AppOpenManager(this);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    protected void onDestroy() {
        // Stops the retry check, which otherwise posts itself again every second.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
