/*
 * Continues the splash screen after an earlier step completes by picking at most one ad to show
 * before the splash callback finishes. It first tries the app-open ad set on the SplashRetryState,
 * then a preference-driven app-open flow, and otherwise loads the first AdMob interstitial id.
 * Redirect, update and response events pass straight to the state's callback.
 */
package ads.manager;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.pesonal.adsdk.AppOpenManager;
import com.pesonal.adsdk.SplashRetryState;

import org.json.JSONObject;

public class SplashAdFlow implements AdCallback {
    public final SplashRetryState splashTask;

    public SplashAdFlow(SplashRetryState splashTask) {
        this.splashTask = splashTask;
    }

    @Override
    public void onComplete() {
        // Missing preference keys default to disabled and empty. These values matter only when the
        // state's own app-open check fails.
        boolean adOpenStatus = AdManager.prefs.getBoolean("app_AppOpenAdStatus", false);
        String appOpenId = AdManager.prefs.getString("AppOpenID", "");
        // Both app-open paths need a network connection. If the state's check fails, control falls
        // to the preference check, and then to the interstitial.
        if (splashTask.appOpenEnabled && !splashTask.appOpenId.isEmpty() && splashTask.activity.isNetworkAvailable()) {
            if (splashTask.activity.appOpenLoaded) {
                splashTask.activity.appOpenManager.showAd(new AppOpenManager.ShowCallback() {
                    @Override
                    public void onAdDismissed() {
                        splashTask.callback.onComplete();
                    }

                    @Override
                    public void onAdFailed(String message) {
                        splashTask.callback.onComplete();
                    }
                });
            } else {
                // On this path only adStarted is set, and the callback's onComplete is not called
                // here.
                splashTask.activity.adStarted = true;
            }
        } else if (adOpenStatus && !appOpenId.isEmpty() && splashTask.activity.isNetworkAvailable()) {
            splashTask.activity.adStarted = true;
            splashTask.activity.startAdFlow(splashTask.context, splashTask.callback);
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            // Index 0 means the interstitial id array must have at least one entry.
            // SplashAdLoadCallback either shows the ad or finishes the splash without it.
            InterstitialAd.load(splashTask.context, AdManager.admobInterstitialIds[0], adRequest, new SplashAdLoadCallback());
        }
    }

    @Override
    public void onRedirect(String url) {
        splashTask.callback.onRedirect(url);
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onUpdate(String url) {
        splashTask.callback.onUpdate(url);
    }

    @Override
    public void onResponse(JSONObject data) {
        splashTask.callback.onResponse(data);
    }

    /**
     * Shows the splash interstitial once it is loaded, or moves on when loading fails.
     */
    public class SplashAdLoadCallback extends InterstitialAdLoadCallback {
        // Gives the full screen callback access to the splash task
        public final SplashAdFlow flow = SplashAdFlow.this;

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            Log.i("ContentValues", loadAdError.getMessage());
            // Clears the shared interstitial reference, then lets the splash finish without an ad.
            AdManager.interstitialAd = null;
            splashTask.callback.onComplete();
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            AdManager.interstitialAd = interstitialAd;
            Log.i("ContentValues", "onAdLoaded");
            // The content callback is attached before show, so both dismissal and a failure to
            // show reach the splash callback's onComplete.
            AdManager.interstitialAd.setFullScreenContentCallback(new FlowFullScreenCallback(this));
            AdManager.interstitialAd.show(splashTask.context);
        }
    }
}
