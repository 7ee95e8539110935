/*
 * Stand-in for DiscreteScrollView's ScaleTransformer (com.yarolegovich:discrete-scrollview), which
 * no registry here serves. The scaling itself is recycler.pivot.DefaultPivotProvider; this adds the
 * builder the app calls.
 */
package com.yarolegovich.discretescrollview.transform;

import recycler.pivot.DefaultPivotProvider;
import recycler.pivot.Pivot;

/**
 * The Builder writes straight into one transformer, and build() sets endScale to maxScale minus
 * startScale at that moment, so setMinScale and setMaxScale must come before build().
 */
public class ScaleTransformer extends DefaultPivotProvider {

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();
        private float maxScale = 1f;

        public Builder setMaxScale(float scale) {
            maxScale = scale;
            return this;
        }

        public Builder setMinScale(float scale) {
            transformer.startScale = scale;
            return this;
        }

        public Builder setPivotX(Pivot.HorizontalPivot pivot) {
            transformer.horizontalPivot = pivot.createPivot();
            return this;
        }

        public Builder setPivotY(Pivot.VerticalPivot pivot) {
            transformer.verticalPivot = pivot.createPivot();
            return this;
        }

        public ScaleTransformer build() {
            transformer.endScale = maxScale - transformer.startScale;
            return transformer;
        }
    }
}
