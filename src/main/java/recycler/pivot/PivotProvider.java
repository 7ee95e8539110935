package recycler.pivot;

import android.view.View;

/**
 * Transforms a carousel item by its position: 0 at the centre, -1 and 1 one item away.
 */
public interface PivotProvider {
    void transformItem(View item, float position);
}
