/*
 * Ends an interstitial request in one of three ways: the ad fails to load, is dismissed, or fails
 * to show. Each way calls listener.onAdClosed at most once, through closed(). The progress dialog
 * held by AdManager is dismissed on both load outcomes. A loaded ad is shown at once, so the
 * context must be an Activity.
 */
package ads.manager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Ends showInterstitial: takes down the progress dialog, shows the loaded ad, and calls
 * onAdClosed once the ad is gone or could not be loaded or shown.
 */
public class AdShowCallback extends InterstitialAdLoadCallback {
    public final AdManager adManager;
    public final AdManager.AdClosedListener listener;
    public final Context context;

    /**
     * listener may be null, in which case closed() does nothing and the caller gets no signal.
     */
    public AdShowCallback(AdManager adManager, AdManager.AdClosedListener listener, Context context) {
        this.adManager = adManager;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("AdmobAds", "Admob Interstitial : " + loadAdError.getMessage() + " - " + loadAdError.getCode());
        adManager.progressDialog.dismiss();
        closed();
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Dismissed before show, so the dialog is gone by the time the full-screen ad covers the
        // screen.
        adManager.progressDialog.dismiss();
        // The content callback is attached before show, so a dismissal or show failure is caught
        // and reaches the same closed() path.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                closed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                closed();
            }
        });
        // The cast throws ClassCastException when the context given to the constructor is not an
        // Activity.
        interstitialAd.show((Activity) context);
    }

    /**
     * Shared end point of the failure, dismissal and show-failure paths.
     */
    private void closed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
