/*
 * Click listener that ends the given news-detail activity by calling finish() on it, whichever
 * view was clicked.
 */
package app.match.detail;

import android.view.View;

import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityNewsDetail;

public class FinishOnClickListener implements View.OnClickListener {
    public final ActivityNewsDetail activity;

    public FinishOnClickListener(ActivityNewsDetail activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.finish();
    }
}
