/*
 * Fills the finished-results list of LiveMatchesFragment from a MatchesResponse. On HTTP 200 it
 * copies every match into a new upcomingMatches list, builds a new MatchResultAdapter on it and
 * scrolls to the position given at construction. An empty reply installs an adapter over the empty
 * list. Every path stops the refresh indicator, and a failure is also logged.
 */
package app.match.fragment;

import android.util.Log;

import app.match.adapter.MatchResultAdapter;
import app.news.model.MatchesResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class ResultsCallback implements Callback<MatchesResponse> {
    public final LiveMatchesFragment fragment;
    /**
     * The adapter position to scroll to after loading; LiveMatchesFragment passes 1.
     */
    public final int position;

    public ResultsCallback(LiveMatchesFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onResponse(Call<MatchesResponse> call, Response<MatchesResponse> response) {
        try {
            if (response.raw().code() == 200) {
                // A new list rather than a cleared one, because the adapter is rebuilt around it
                // on each reply.
                fragment.upcomingMatches = new ArrayList<>();
                if (response.body().getAllMatch().size() > 0) {
                    for (int i = 0; i < response.body().getAllMatch().size(); i++) {
                        fragment.upcomingMatches.add(response.body().getAllMatch().get(i));
                    }
                    fragment.upcomingAdapter = new MatchResultAdapter(fragment.getActivity(), fragment.upcomingMatches, fragment.IMAGE_BASE_URL);
                    fragment.upcomingRecycler.setAdapter(fragment.upcomingAdapter);
                    fragment.upcomingRecycler.scrollToPosition(position);

                    fragment.upcomingAdapter.notifyDataSetChanged();
                    fragment.stopRefreshing(fragment.swipeRefresh);
                } else {
                    // An adapter is installed even for an empty reply, which replaces any earlier
                    // results with an empty list.
                    fragment.upcomingAdapter = new MatchResultAdapter(fragment.getActivity(), fragment.upcomingMatches, fragment.IMAGE_BASE_URL);
                    fragment.upcomingRecycler.setAdapter(fragment.upcomingAdapter);
                }

                fragment.upcomingAdapter.notifyDataSetChanged();
                fragment.stopRefreshing(fragment.swipeRefresh);
            }
        } catch (Exception ignored) {

        }
        // Runs after every outcome, including non-200 replies and swallowed exceptions.
        fragment.stopRefreshing(fragment.swipeRefresh);
    }

    @Override
    public void onFailure(Call<MatchesResponse> call, Throwable t) {
        fragment.stopRefreshing(fragment.swipeRefresh);
        Log.e("onFailure ", "" + t.getMessage());
    }
}
