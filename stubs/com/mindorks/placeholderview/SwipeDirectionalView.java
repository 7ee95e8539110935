/*
 * Stand-in for PlaceHolderView (com.mindorks.android:placeholderview), which no registry here
 * serves. Only the members the app's generated binders use.
 */
package com.mindorks.placeholderview;

/** Holds the swipe option type the directional binders are typed with. */
public class SwipeDirectionalView {

    /** Swipe settings of a card that tells swipe directions apart. */
    public static class SwipeDirectionalOption extends SwipePlaceHolderView.SwipeOption {
    }
}
