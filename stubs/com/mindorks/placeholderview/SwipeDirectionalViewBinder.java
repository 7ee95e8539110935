/*
 * Stand-in for PlaceHolderView (com.mindorks.android:placeholderview), which no registry here
 * serves. Only the members the app's generated binders use.
 */
package com.mindorks.placeholderview;

/** A binder for a swipe card that tells swipe directions apart. */
public class SwipeDirectionalViewBinder<T, S extends SwipePlaceHolderView.FrameView, P extends SwipeDirectionalView.SwipeDirectionalOption, Q extends SwipeDecor>
        extends SwipeViewBinder<T, S, P, Q> {

    public SwipeDirectionalViewBinder(T resolver, int layoutId, boolean nullable) {
        super(resolver, layoutId, nullable);
    }
}
