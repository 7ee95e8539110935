/*
 * Stand-in for PlaceHolderView (com.mindorks.android:placeholderview), which no registry here
 * serves. Only the members the app's generated binders use.
 */
package com.mindorks.placeholderview;

import android.content.Context;
import android.widget.FrameLayout;

/** Holds the card view and swipe option types the swipe binders are typed with. */
public class SwipePlaceHolderView {

    /** The frame a swipe card is shown in. */
    public static class FrameView extends FrameLayout {
        public FrameView(Context context) {
            super(context);
        }
    }

    /** Swipe settings of a card. */
    public static class SwipeOption {
    }
}
