/*
 * Stand-in for PlaceHolderView (com.mindorks.android:placeholderview), which no registry here
 * serves. Only the members the app's generated binders use.
 */
package com.mindorks.placeholderview;

/** Directions a card can be swiped in. */
public enum SwipeDirection {
    LEFT, TOP, RIGHT, BOTTOM
}
