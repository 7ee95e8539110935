/*
 * Stand-in for SwipyRefreshLayout (com.github.orangegangsters:swipy), which is served only for the
 * old support library: a layout with a refresh indicator and the one step its progress animation
 * calls.
 */
package com.orangegangsters.github.swipyrefreshlayout.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * No pull gesture or refresh listener in this stub, unlike the library, which refreshes on a
 * swipe.
 */
public class SwipyRefreshLayout extends FrameLayout {
    private final ProgressBar progressView;

    public SwipyRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressView = new ProgressBar(context);
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setAnimationProgress(0f);
    }

    /** Grows the refresh indicator from nothing (0) to full size (1). */
    public void setAnimationProgress(float progress) {
        progressView.setScaleX(progress);
        progressView.setScaleY(progress);
    }
}
