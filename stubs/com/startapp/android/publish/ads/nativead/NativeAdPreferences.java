/*
 * Stand-in for the StartApp SDK (not StartApp's code): no registry here serves that SDK, so this
 * small class keeps only the members the app uses.
 */
package com.startapp.android.publish.ads.nativead;

public class NativeAdPreferences {
    boolean autoBitmapDownload;
    int primaryImageSize;

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        this.autoBitmapDownload = autoBitmapDownload;
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
        this.primaryImageSize = primaryImageSize;
        return this;
    }
}
