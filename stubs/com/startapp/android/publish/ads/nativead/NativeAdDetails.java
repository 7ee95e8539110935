/*
 * Stand-in for the StartApp SDK (not StartApp's code): no registry here serves that SDK, so this
 * small class keeps only the members the app uses.
 */
package com.startapp.android.publish.ads.nativead;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

/** One native ad with plain placeholder text and, when bitmaps are downloaded, a plain grey image. */
public class NativeAdDetails {
    private final Bitmap imageBitmap;
    private View registeredView;

    NativeAdDetails(boolean withBitmap) {
        if (withBitmap) {
            imageBitmap = Bitmap.createBitmap(340, 340, Bitmap.Config.ARGB_8888);
            imageBitmap.eraseColor(Color.LTGRAY);
        } else {
            imageBitmap = null;
        }
    }

    /**
     * Fixed text in this stub; the SDK returns each ad's own title.
     */
    public String getTitle() {
        return "Test Ad";
    }

    public String getDescription() {
        return "This is a placeholder native ad.";
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public float getRating() {
        return 4.5f;
    }

    public void registerViewForInteraction(View view) {
        registeredView = view;
    }
}
