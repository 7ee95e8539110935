/*
 * Relays a swipe-to-refresh gesture to the owning ParentFragment by calling its refresh method;
 * the fragment is fixed at construction.
 */
package app.match.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class ParentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ParentFragment owner;

    public ParentRefreshListener(ParentFragment parent) {
        this.owner = parent;
    }

    @Override
    public void onRefresh() {
        owner.refresh();
    }
}
