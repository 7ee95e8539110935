/*
 * Stand-in for the StartApp SDK (not StartApp's code): no registry here serves that SDK, so this
 * small class keeps only the members the app uses.
 */
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

/**
 * Loads one placeholder native ad when the SDK was started with an app id, and fails otherwise;
 * the report comes on the main looper.
 */
public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        // Nothing is fetched over the network here, unlike the SDK; there is always one fixed ad
        // or a failure.
        new Handler(Looper.getMainLooper()).post(() -> {
            nativeAds.clear();
            if (StartAppSDK.appId == null || StartAppSDK.appId.isEmpty()) {
                listener.onFailedToReceiveAd(this);
                return;
            }
            nativeAds.add(new NativeAdDetails(preferences.autoBitmapDownload));
            listener.onReceiveAd(this);
        });
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
