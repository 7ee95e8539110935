/*
 * Reacts to an app-open ad's full-screen events for one AppOpenManager. Showing sets the shared
 * static isShowingAd flag. Dismissal clears the flag, drops the spent ad and asks the manager to
 * load the next one.
 */
package app.bradafen;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import melnofen.dreamapp11.orignalscore.AppOpenManager;

public class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenCallback(AppOpenManager manager) {
        this.appOpenManager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenManager manager = this.appOpenManager;
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    /**
     * A failure to show leaves isShowingAd and appOpenAd as they were.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
