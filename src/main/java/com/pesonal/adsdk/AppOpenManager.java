package com.pesonal.adsdk;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads the splash app-open ad with the stored "AppOpenID" as soon as it is made, and shows it
 * when the splash flow asks.
 */
public class AppOpenManager {
    public final ADS_SplashActivity activity;
    public AppOpenAd appOpenAd = null;

    public AppOpenManager(ADS_SplashActivity activity) {
        this.activity = activity;
        // The ID is read at construction, so a manager made before new settings are stored loads
        // the old ID.
        String adUnitId = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("AppOpenID", "");
        AppOpenAd.load(activity, adUnitId, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // The ad is stored before loadEnded, so showAd can find it.
                        appOpenAd = ad;
                        loadEnded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves appOpenAd null, so showAd reports the failure and
                        // the flow still goes on.
                        loadEnded();
                    }
                });
    }

    /**
     * The load has ended, with or without an ad. If the splash flow is already waiting for it, the
     * ad is shown now (or reported as failed) and the flow goes on.
     */
    private void loadEnded() {
        activity.appOpenLoaded = true;
        if (activity.adStarted) {
            showAd(new ShowCallback() {
                @Override
                public void onAdDismissed() {
                    // Dismissal and failure both continue the splash flow the same way.
                    activity.callback.onComplete();
                }

                @Override
                public void onAdFailed(String message) {
                    activity.callback.onComplete();
                }
            });
        }
    }

    public void showAd(ShowCallback callback) {
        // Reports the failure at once, so the caller is never left waiting.
        if (appOpenAd == null) {
            callback.onAdFailed("The app open ad did not load.");
            return;
        }
        // The callback is set before show(), so both dismissal and a failure to show are reported.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onAdDismissed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                callback.onAdFailed(adError.getMessage());
            }
        });
        appOpenAd.show(activity);
    }

    public interface ShowCallback {
        void onAdDismissed();

        void onAdFailed(String message);
    }
}
