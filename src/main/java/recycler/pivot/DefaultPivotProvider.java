/*
 * Scales a carousel item about its centre according to how far it sits from the middle position.
 */
package recycler.pivot;

import android.view.View;

public class DefaultPivotProvider implements PivotProvider {
    public float endScale = 0.2f;
    public Pivot horizontalPivot = new Pivot(0, -1);
    public float startScale = 0.8f;
    public Pivot verticalPivot = new Pivot(1, -1);

    /**
     * Full size (startScale + endScale) at the centre, startScale one item away.
     */
    @Override
    public void transformItem(View item, float position) {
        horizontalPivot.applyPivot(item);
        verticalPivot.applyPivot(item);
        // At position 0 the scale is 0.8 + 0.2 = 1.0, at ±1 it is 0.8, and at ±2 it is 0.6. It
        // keeps shrinking with distance, with no lower limit.
        float scale = startScale + endScale * (1f - Math.abs(position));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
