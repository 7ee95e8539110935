/*
 * Stand-in for PlaceHolderView (com.mindorks.android:placeholderview), which no registry here
 * serves. Only the members the app's generated binders use.
 */
package com.mindorks.placeholderview;

import android.view.View;

/** A binder whose item can be expanded and collapsed. */
public class ExpandableViewBinder<T, V extends View> extends ViewBinder<T, V> {
    private boolean expanded;

    public ExpandableViewBinder(T resolver, int layoutId, boolean nullable, boolean expanded, boolean parent) {
        super(resolver, layoutId, nullable);
        this.expanded = expanded;
    }

    protected boolean isExpanded() {
        return expanded;
    }

    protected void expand() {
        expanded = true;
    }

    protected void collapse() {
        expanded = false;
    }
}
