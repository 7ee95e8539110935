/*
 * Wraps a RecyclerView.LayoutManager. Child and item queries pass straight through, and
 * removeAllChildren removes every attached child view.
 */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutManagerHelper {
    public RecyclerView.LayoutManager layoutManager;

    public LayoutManagerHelper(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public View getChildAt(int i) {
        return this.layoutManager.getChildAt(i);
    }

    public int getChildCount() {
        return this.layoutManager.getChildCount();
    }

    public int getItemCount() {
        return this.layoutManager.getItemCount();
    }

    public void removeAllChildren() {
        RecyclerView.LayoutManager manager = this.layoutManager;
        // Works from the last index down, so each removal does not shift the indexes still to
        // visit.
        for (int i = manager.getChildCount() - 1; i >= 0; i--) {
            manager.removeViewAt(i);
        }
    }
}
