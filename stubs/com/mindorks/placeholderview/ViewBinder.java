/*
 * Stand-in for PlaceHolderView (com.mindorks.android:placeholderview), which no registry here
 * serves. Only the members the app's generated binders use.
 */
package com.mindorks.placeholderview;

import android.view.View;

/** Binds one item object (the resolver) to a view inflated from its layout. */
public class ViewBinder<T, V extends View> {
    private T resolver;
    private T animationResolver;
    private final int layoutId;
    private final boolean nullable;

    public ViewBinder(T resolver, int layoutId, boolean nullable) {
        this.resolver = resolver;
        this.layoutId = layoutId;
        this.nullable = nullable;
    }

    protected T getResolver() {
        return resolver;
    }

    protected void setResolver(T resolver) {
        this.resolver = resolver;
    }

    protected void setAnimationResolver(T animationResolver) {
        this.animationResolver = animationResolver;
    }

    /** Whether the resolver may be let go when the view is unbound. */
    protected boolean isNullable() {
        return nullable;
    }
}
