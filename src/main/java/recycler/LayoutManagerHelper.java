package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutManagerHelper {
    public RecyclerView.m_2 layoutManager;

    public LayoutManagerHelper(RecyclerView.m_2 layoutManager) {
        this.layoutManager = layoutManager;
    }

    public View getChildAt(int i) {
        return this.layoutManager.y(i);
    }

    public int getChildCount() {
        return this.layoutManager.z();
    }

    public int getItemCount() {
        return this.layoutManager.K();
    }

    public void removeAllChildren() {
        RecyclerView.m_2 manager = this.layoutManager;
        // Counts down from the last index, so if each call removes the child at that index, the
        // lower indices still to visit stay valid.
        for (int i = manager.z() - 1; i >= 0; i--) {
            manager.a_4.l(i);
        }
    }
}
