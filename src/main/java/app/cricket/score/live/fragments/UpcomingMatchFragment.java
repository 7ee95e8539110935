/*
 * Loads the upcoming match list once, when the view is created, with no match id in the request.
 * The list is shared with UpcomingMatchAdapter, which also receives IMAGE_BASE_URL. A successful
 * reply replaces the list and notifies the adapter. A reply or a failure stops the spinner. With
 * no network, only a toast is shown.
 */
package app.cricket.score.live.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jayshreerama.ramramharehar.R;

import app.match.adapter.UpcomingMatchAdapter;
import app.match.fragment.BaseFragment;
import app.net.response.MatchListResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * Lists the upcoming matches, loaded once when the tab opens.
 */
public class UpcomingMatchFragment extends BaseFragment {
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    /**
     * Shared by reference with the adapter; it is refilled in place rather than reassigned.
     */
    public ArrayList<MatchListResponse.MatchItem> matches = new ArrayList<>();
    public UpcomingMatchAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cric_list, container, false);
        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        // Only the spinner is used; there is no pull to refresh.
        swipeRefresh.setEnabled(false);
        recyclerView = rootView.findViewById(R.id.recyclerList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new UpcomingMatchAdapter(getActivity(), matches, IMAGE_BASE_URL);
        recyclerView.setAdapter(adapter);
        try {
            if (isNetworkAvailable()) {
                buildApi(baseUrl).getUpcomingMatches().enqueue(new Callback<MatchListResponse>() {
                    @Override
                    public void onResponse(Call<MatchListResponse> call, Response<MatchListResponse> response) {
                        try {
                            // A missing body throws here and is swallowed, as is a false success
                            // flag; either way the previous list stays shown.
                            if (response.body().getSuccess()) {
                                // Cleared first, so a reply replaces the matches instead of adding
                                // to them.
                                matches.clear();
                                matches.addAll(response.body().getAllMatches());
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception ignored) {
                        }
                        // Placed outside the try, so a bad reply still stops the spinner.
                        stopRefreshing(swipeRefresh);
                    }

                    @Override
                    public void onFailure(Call<MatchListResponse> call, Throwable t) {
                        stopRefreshing(swipeRefresh);
                    }
                });
                // Started after enqueue; the reply is delivered later on the main thread, so it
                // cannot stop the spinner before it starts.
                startRefreshing(swipeRefresh);
            } else {
                showToast(getActivity(), getString(R.string.no_internet));
            }
        } catch (Exception ignored) {
        }
        return rootView;
    }
}
