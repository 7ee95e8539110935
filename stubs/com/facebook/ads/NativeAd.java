/*
 * Stand-in for the Facebook Audience Network SDK (not Facebook's code): the served SDK loads its
 * implementation from a DEX file at run time, which cannot run here, so this small class keeps only
 * the members the app uses.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/** A native ad with plain placeholder text. */
public class NativeAd extends NativeAdBase {
    private View registeredView;

    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    /**
     * These texts are fixed here, whereas the SDK returns the loaded ad's texts.
     */
    public String getAdvertiserName() {
        return "Test Advertiser";
    }

    public String getAdBodyText() {
        return "This is a placeholder native ad.";
    }

    public String getAdSocialContext() {
        return "Placeholder";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public void unregisterView() {
        registeredView = null;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickableViews) {
        registeredView = view;
    }
}
