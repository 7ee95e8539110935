/*
 * Describes a pivot point on one axis of a view and applies it. A Pivot pairs an axis type with a
 * value, and the two enums give ready-made left, centre and right, or top, centre and bottom,
 * pivots. applyPivot turns the negative markers into positions from the view's current size, so it
 * needs the view to have been laid out first.
 */
package recycler.pivot;

import android.view.View;

public class Pivot {
    /**
     * 0 selects the X axis and 1 the Y axis. Any other type makes applyPivot do nothing.
     */
    public int type;
    /**
     * Any value other than -1 or -2 is used directly as a pixel position, so LEFT and TOP put the
     * pivot at 0.
     */
    public int value;

    public enum HorizontalPivot {
        LEFT {
            @Override
            public Pivot createPivot() {
                return new Pivot(0, 0);
            }
        },
        CENTER {
            @Override
            public Pivot createPivot() {
                return new Pivot(0, -1);
            }
        },
        RIGHT {
            @Override
            public Pivot createPivot() {
                return new Pivot(0, -2);
            }
        };

        public abstract Pivot createPivot();
    }

    public enum VerticalPivot {
        TOP {
            @Override
            public Pivot createPivot() {
                return new Pivot(1, 0);
            }
        },
        CENTER {
            @Override
            public Pivot createPivot() {
                return new Pivot(1, -1);
            }
        },
        BOTTOM {
            @Override
            public Pivot createPivot() {
                return new Pivot(1, -2);
            }
        };

        public abstract Pivot createPivot();
    }

    public Pivot(int type, int value) {
        this.type = type;
        this.value = value;
    }

    // type 0 sets the X pivot, type 1 the Y pivot; value -1 means center, -2 the far edge
    public void applyPivot(View view) {
        int i = this.type;
        if (i == 0) {
            int i2 = this.value;
            if (i2 == -2) {
                view.setPivotX((float) view.getWidth());
            } else if (i2 == -1) {
                // For a view 200 pixels wide, the centre gives a pivot X of 100 and the far edge
                // gives 200.
                view.setPivotX(((float) view.getWidth()) * 0.5f);
            } else {
                view.setPivotX((float) i2);
            }
        } else if (i == 1) {
            int i3 = this.value;
            if (i3 == -2) {
                view.setPivotY((float) view.getHeight());
            } else if (i3 == -1) {
                view.setPivotY(((float) view.getHeight()) * 0.5f);
            } else {
                view.setPivotY((float) i3);
            }
        }
    }
}
