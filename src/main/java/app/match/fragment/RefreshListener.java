/*
 * Passes a pull-to-refresh gesture on the news screen to NewsFragment.loadNews, which does the
 * reload.
 */
package app.match.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NewsFragment fragment;

    public RefreshListener(NewsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onRefresh() {
        fragment.loadNews();
    }
}
