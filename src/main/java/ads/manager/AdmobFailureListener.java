/*
 * Reacts to an AdMob native ad that fails to load: it logs the error message and code, then passes
 * the same container back to the AdManager to load the next native ad.
 */
package ads.manager;

import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdmobFailureListener extends AdListener {

    public final AdManager adManager;
    public final ViewGroup container;

    public AdmobFailureListener(AdManager adManager, ViewGroup container) {
        this.adManager = adManager;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.e("AdmobAds", "Admob Native : " + adError.getMessage() + " - " + adError.getCode());
        adManager.loadNextNativeAd(container, "");
    }
}
