/*
 * Drives a SwipyRefreshLayout's animation progress from a standard Android Animation, passing
 * along each frame's time.
 */
package app.swipe.refresh;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class SwipyProgressAnimation extends Animation {

    public final SwipyRefreshLayout refreshLayout;

    public SwipyProgressAnimation(SwipyRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // interpolatedTime goes from 0 to 1 after the interpolator runs, so the layout receives a
        // progress fraction. The Transformation is left unchanged.
        refreshLayout.setAnimationProgress(interpolatedTime);
    }
}
