/*
 * Passes each swipe-to-refresh gesture to the PlayingXiFragment it holds by calling that
 * fragment's loadPlayers.
 */
package app.match.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class NewsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final PlayingXiFragment fragment;

    public NewsRefreshListener(PlayingXiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.loadPlayers();
    }
}
