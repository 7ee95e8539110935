/*
 * Base class for animated loading drawables. A subclass supplies its ValueAnimators and draws with
 * the shared paint, and this class keeps the bounds, the alpha and the animator lifecycle. start
 * builds the animators once, attaches the listeners the subclass put in updateListeners, and
 * starts them. stop removes those listeners and ends the animators, so the next start attaches
 * them again from the map.
 */
package loader;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class LoaderDrawable extends Drawable implements Animatable {
    /**
     * Zero-size bounds used until the first onBoundsChange, so drawing before then sees a width
     * and height of 0.
     */
    public static final Rect EMPTY_RECT = new Rect();
    public ArrayList<ValueAnimator> animators;
    /**
     * The subclass fills this map inside createAnimators, and start reads it to attach each
     * listener to its animator.
     */
    public HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners = new HashMap<>();
    public int alpha = 255;
    public Rect bounds = EMPTY_RECT;
    public Paint paint;
    /**
     * Set after createAnimators runs, so the animators are built only on the first start.
     */
    public boolean initialized;

    public abstract ArrayList<ValueAnimator> createAnimators();

    public abstract void drawContent(Canvas canvas, Paint paint);

    public LoaderDrawable() {
        this.paint = new Paint();
        this.paint.setColor(Color.WHITE);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
    }

    @Override
    public void onBoundsChange(Rect newBounds) {
        super.onBoundsChange(newBounds);
        // Stores a copy, so later changes to the passed Rect do not move the drawing.
        this.bounds = new Rect(newBounds.left, newBounds.top, newBounds.right, newBounds.bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        drawContent(canvas, this.paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        // The alpha goes straight onto the paint, so it affects everything drawContent draws with
        // it.
        this.paint.setAlpha(alpha);
    }

    @Override
    public int getAlpha() {
        return this.alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // -1 is PixelFormat.TRANSLUCENT.
        return -1;
    }

    @Override
    public void start() {
        if (!this.initialized) {
            this.animators = createAnimators();
            this.initialized = true;
        }
        ArrayList<ValueAnimator> arrayList = this.animators;
        if (arrayList != null) {
            Iterator<ValueAnimator> it = arrayList.iterator();
            // Only the first animator is checked. If it has started, start returns early, so
            // repeated calls neither restart the animation nor attach listeners twice.
            boolean isStarted = it.hasNext() ? it.next().isStarted() : false;
            if (isStarted) {
                return;
            }
            for (int i = 0; i < this.animators.size(); i++) {
                ValueAnimator valueAnimator = this.animators.get(i);
                ValueAnimator.AnimatorUpdateListener animatorUpdateListener = this.updateListeners.get(valueAnimator);
                if (animatorUpdateListener != null) {
                    valueAnimator.addUpdateListener(animatorUpdateListener);
                }
                valueAnimator.start();
            }
            // Requests a redraw so a frame is drawn before the first update arrives.
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        ArrayList<ValueAnimator> arrayList = this.animators;
        if (arrayList != null) {
            Iterator<ValueAnimator> it = arrayList.iterator();
            while (it.hasNext()) {
                ValueAnimator next = it.next();
                // end() jumps each animator to its final value. The listeners are removed first,
                // so that value never reaches the drawable.
                if (next != null && next.isStarted()) {
                    next.removeAllUpdateListeners();
                    next.end();
                }
            }
        }
    }

    @Override
    public boolean isRunning() {
        if (this.animators == null) {
            return false;
        }
        Iterator<ValueAnimator> it = this.animators.iterator();
        // Like start, this reports only the first animator's state. An empty list counts as not
        // running.
        return it.hasNext() && it.next().isRunning();
    }
}
