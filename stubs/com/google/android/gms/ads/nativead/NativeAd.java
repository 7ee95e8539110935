/*
 * Stand-in for the Google Mobile Ads SDK (not Google's code): no served version of that SDK carries
 * the calls this app makes, so this small class keeps only the members the app uses.
 */
package com.google.android.gms.ads.nativead;

/** A native ad with plain placeholder text. */
public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;

    public NativeAd(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
