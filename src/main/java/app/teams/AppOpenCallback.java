/*
 * Reacts to full-screen events of the ad that AppOpenManager holds. When the ad appears it raises
 * the shared static isAdShowing flag. When the ad is dismissed it drops the used ad, lowers the
 * flag and asks the manager to load the next one.
 */
package app.teams;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import melnofen.dreamapp11.orignalscore.criclives.melnofen.dreamapp11.orignal.AppOpenManager;

public class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;
    public AppOpenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The reference is cleared before fetchAd() runs, so the dismissed ad is no longer kept as
        // the manager's current ad.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isAdShowing = false;
        appOpenManager.fetchAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Set while an ad is on screen; cleared only in onAdDismissedFullScreenContent().
        AppOpenManager.isAdShowing = true;
    }
}
