/*
 * Draws three dots in a row that shrink and grow in turn. Each dot has its own animator, which
 * writes its scale into scales and triggers a redraw. The staggered start delays make the dots
 * pulse one after another.
 */
package loader.dots;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

import loader.LoaderDrawable;

public class BouncingDotsDrawable extends LoaderDrawable {
    public float[] scales = {1.0f, 1.0f, 1.0f};

    @Override
    public void drawContent(Canvas canvas, Paint paint) {
        // Dot radius is the smaller side minus two 4-pixel gaps, divided by six, so three
        // diameters and the gaps fit. For a 100 by 60 box the radius is (60 - 8) / 6 ≈ 8.67.
        float min = (((float) Math.min(this.bounds.width(), this.bounds.height())) - 8.0f) / 6.0f;
        // The first dot's centre sits one diameter plus a gap left of the middle, which centres
        // the middle dot. With width 100 this is 50 - (17.33 + 4) ≈ 28.67, and the middle dot
        // lands at 50.
        float width = ((float) (this.bounds.width() / 2)) - ((2.0f * min) + 4.0f);
        float height = (float) (this.bounds.height() / 2);
        for (int i = 0; i < 3; i++) {
            canvas.save();
            canvas.translate(((((float) i) * 2.0f * min) + width) + (((float) i) * 4.0f), height);
            float f = this.scales[i];
            canvas.scale(f, f);
            canvas.drawCircle(0.0f, 0.0f, min, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> createAnimators() {
        ArrayList<ValueAnimator> list = new ArrayList<>();
        int[] delays = {120, 240, 360};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            // Each dot's scale goes from full size down to 0.3 and back over 750 ms, repeating
            // forever.
            ValueAnimator animator = ValueAnimator.ofFloat(new float[]{1.0f, 0.3f, 1.0f});
            animator.setDuration(750);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setStartDelay((long) delays[i]);
            ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    BouncingDotsDrawable.this.scales[index] = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                    BouncingDotsDrawable.this.invalidateSelf();
                }
            };
            // The listener is registered in the map rather than attached here, because
            // LoaderDrawable.start attaches it each time the animation starts.
            this.updateListeners.put(animator, updateListener);
            list.add(animator);
        }
        return list;
    }
}
