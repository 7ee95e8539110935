/*
 * Stand-in for PlaceHolderView (com.mindorks.android:placeholderview), which no registry here
 * serves. Only the members the app's generated binders use.
 */
package com.mindorks.placeholderview;

/** Decoration settings of a swipe card. */
public class SwipeDecor {
}
