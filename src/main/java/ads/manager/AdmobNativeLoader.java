/*
 * Renders a loaded AdMob native ad into the stored container, choosing the layout from the size
 * key: "small" and "smalliwhite" each get their own compact layout, and any other value gets the
 * full layout.
 */
package ads.manager;

import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdmobNativeLoader implements NativeAd.OnNativeAdLoadedListener {
    public final String adSize;
    public final ViewGroup container;

    public AdmobNativeLoader(AdManager adManager, String adSize, ViewGroup viewGroup) {
        this.adSize = adSize;
        container = viewGroup;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // adSize must not be null because equals is called on it. A new renderer is built for each
        // loaded ad from the shared application context.
        if (adSize.equals("small"))
            new NativeAdRenderer(AdManager.appContext).showSmallNative(nativeAd, container);
        else {
            if (adSize.equals("smalliwhite"))
                new NativeAdRenderer(AdManager.appContext).showSmallWhiteNative(nativeAd, container);
            else
                new NativeAdRenderer(AdManager.appContext).showNative(nativeAd, container);
        }
        Log.e("AdmobAds", "Admob Native : Load");
    }
}
