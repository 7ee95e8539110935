/*
 * Stand-in for the StartApp SDK (not StartApp's code): no registry here serves that SDK, so this
 * small class keeps only the members the app uses.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

/** An interstitial; the app only preloads it, so loading just marks it ready. */
public class StartAppAd extends Ad {
    private static boolean splashDisabled;
    private boolean loaded;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
        splashDisabled = true;
    }

    /**
     * Only sets a flag in this stub; the SDK fetches an ad.
     */
    public void loadAd(AdMode adMode) {
        loaded = true;
    }

    public enum AdMode {
        AUTOMATIC
    }
}
