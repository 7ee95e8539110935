/*
 * Pages through finished matches with getAllMatchesResult, appending each page to the results list
 * that the adapter and ResultClickListener share. The loading flag is set once a request is
 * enqueued and cleared in either callback, so repeated scroll events at the bottom cannot start a
 * second request for the same range. nextStart moves on by the number of matches actually
 * returned, not by a fixed ten.
 */
package app.match.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jayshreerama.ramramharehar.R;

import app.match.adapter.MatchResultAdapter;
import app.news.model.MatchesResponse;
import app.ui.widget.RecyclerItemClickListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists finished matches ten at a time; reaching the end of the list loads the next ten. A tap
 * opens the match through ResultClickListener.
 */
public class MatchResultFragment extends BaseFragment {
    /**
     * Used only as a progress indicator for page loads.
     */
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    /**
     * Only ever appended to; ResultClickListener reads it by the tapped position.
     */
    public ArrayList<MatchesResponse.Match> results = new ArrayList<>();
    public MatchResultAdapter adapter;
    /** Results are numbered from 1; "start" and "end" of the next page. */
    public int nextStart = 1;
    public boolean loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cric_list, container, false);
        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        // Only the spinner is used; there is no pull to refresh.
        swipeRefresh.setEnabled(false);
        recyclerView = rootView.findViewById(R.id.recyclerList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MatchResultAdapter(getActivity(), results, IMAGE_BASE_URL);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView, new ResultClickListener(this)));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) is false once
                // the last row is fully in view.
                if (dy > 0 && !view.canScrollVertically(1)) {
                    loadResults();
                }
            }
        });
        loadResults();
        return rootView;
    }

    public void loadResults() {
        if (loading) {
            return;
        }
        try {
            if (isNetworkAvailable()) {
                HashMap<String, String> map = new HashMap<>();
                // Starting from 1 sends start "1" and end "10"; after ten matches come back, the
                // next request is 11 to 20.
                map.put("start", nextStart + "");
                map.put("end", (nextStart + 9) + "");
                buildApi(baseUrl).getAllMatchesResult(map).enqueue(new Callback<MatchesResponse>() {
                    @Override
                    public void onResponse(Call<MatchesResponse> call, Response<MatchesResponse> response) {
                        loading = false;
                        try {
                            // A null body or list throws here and is caught, which leaves
                            // nextStart unchanged so the next scroll asks for the same range
                            // again.
                            List<MatchesResponse.Match> page = response.body().getAllMatch();
                            results.addAll(page);
                            // A short page moves the window by its real size: four matches from
                            // start 11 make nextStart 15, so the next request is 15 to 24.
                            nextStart += page.size();
                            adapter.notifyDataSetChanged();
                        } catch (Exception ignored) {
                        }
                        stopRefreshing(swipeRefresh);
                    }

                    @Override
                    public void onFailure(Call<MatchesResponse> call, Throwable t) {
                        loading = false;
                        stopRefreshing(swipeRefresh);
                    }
                });
                // Retrofit on Android delivers callbacks on the main thread, so neither callback
                // can run before this assignment in the same task.
                loading = true;
                startRefreshing(swipeRefresh);
            } else {
                // No request is made, so loading stays false and the next scroll tries again.
                showToast(getActivity(), getString(R.string.no_internet));
            }
        } catch (Exception ignored) {
        }
    }
}
