/*
 * Relays a swipe-to-refresh gesture to the owning TabbedFragment by calling its refresh method,
 * given at construction.
 */
package app.match.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class FragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TabbedFragment owner;

    public FragmentRefreshListener(TabbedFragment tabbed) {
        this.owner = tabbed;
    }

    @Override
    public void onRefresh() {
        owner.refresh();
    }
}
