/*
 * Fetches the rate history of the match in HomeActivity.matchId once, when the view is created. It
 * shows that history through an OddsAdapter that shares the rows list. A successful reply replaces
 * the rows and notifies the adapter. Any reply or failure stops the spinner. With no network, a
 * toast is shown and no request is made.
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

import app.match.adapter.OddsAdapter;
import app.match.fragment.BaseFragment;
import app.news.model.MatchListResponse;
import melnofen.dreamapp11.orignalscore.criclives.activities.HomeActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The match and session rates of the open match, one row per recorded over.
 */
public class OddsFragment extends BaseFragment {
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    /**
     * Shared by reference with OddsAdapter, so it is refilled in place and never reassigned.
     */
    public ArrayList<MatchListResponse.MatchSummary> rows = new ArrayList<>();
    public OddsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cric_list, container, false);
        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        // Only the spinner is used; there is no pull to refresh.
        swipeRefresh.setEnabled(false);
        recyclerView = rootView.findViewById(R.id.recyclerList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OddsAdapter(getActivity(), rows);
        recyclerView.setAdapter(adapter);
        try {
            if (isNetworkAvailable()) {
                HashMap<String, String> map = new HashMap<>();
                map.put("MatchId", HomeActivity.matchId + "");
                buildApi(baseUrl).getMatchOdds(map).enqueue(new Callback<MatchListResponse>() {
                    @Override
                    public void onResponse(Call<MatchListResponse> call, Response<MatchListResponse> response) {
                        try {
                            // A reply without a body throws here and is swallowed by the catch, as
                            // is a false success flag; either way the rows stay as they were.
                            if (response.body().getSuccess()) {
                                // Cleared before the new rows are added, so a reply replaces the
                                // list rather than appending to it.
                                rows.clear();
                                rows.addAll(response.body().getMatchst());
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception ignored) {
                        }
                        // Placed outside the try, so the spinner stops even when reading the reply
                        // fails.
                        stopRefreshing(swipeRefresh);
                    }

                    @Override
                    public void onFailure(Call<MatchListResponse> call, Throwable t) {
                        stopRefreshing(swipeRefresh);
                    }
                });
                // Started after enqueue; Retrofit delivers the reply later on the main thread, so
                // stopRefreshing cannot run before this line.
                startRefreshing(swipeRefresh);
            } else {
                showToast(getActivity(), getString(R.string.no_internet));
            }
        } catch (Exception ignored) {
        }
        return rootView;
    }
}
