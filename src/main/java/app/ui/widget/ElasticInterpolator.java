/*
 * Maps progress f to 1 − e^(−f/0.1)·cos(15f), a damped oscillation that starts at 0 and settles
 * near 1 (f = 1 gives about 1.00003).
 */
package app.ui.widget;

import android.view.animation.Interpolator;

public class ElasticInterpolator implements Interpolator {
    public ElasticInterpolator(double d, double d2) {
    }

    @Override
    public float getInterpolation(float f) {
        double d = (double) (-f);
        double d3 = (double) f;
        double pow = Math.pow(2.718281828459045d, d / 0.1d) * -1.0d;
        return (float) (Math.cos(15.0d * d3) * pow + 1.0d);
    }
}
