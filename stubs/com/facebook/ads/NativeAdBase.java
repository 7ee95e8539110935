/*
 * Stand-in for the Facebook Audience Network SDK (not Facebook's code): the served SDK loads its
 * implementation from a DEX file at run time, which cannot run here, so this small class keeps only
 * the members the app uses.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** Loads when the placement id is set, fails with an error when it is empty; reports come on the main looper. */
public abstract class NativeAdBase implements Ad {
    private final String placementId;

    protected NativeAdBase(String placementId) {
        this.placementId = placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    /**
     * Succeeds for any non-empty placement id with no network request, unlike the SDK.
     */
    public void loadAd(NativeLoadAdConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config.listener == null) {
                return;
            }
            if (placementId == null || placementId.isEmpty()) {
                config.listener.onError(this, new AdError(1002, "Placement id is empty"));
            } else {
                config.listener.onAdLoaded(this);
            }
        });
    }

    public static class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    public static class NativeLoadAdConfig {
        private final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
