/*
 * Loads the players of the match in HomeActivity.matchId from getPlayingXi and shows them through
 * PlayerAdapter. When the "inning" argument is set, only players of that innings are kept. Each
 * successful response replaces the whole list, and pulls to refresh go to NewsRefreshListener. The
 * spinner starts once a request is enqueued and is stopped on every other path, including when no
 * request is made.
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

import app.match.adapter.PlayerAdapter;
import app.net.response.PlayerListResponse;
import melnofen.dreamapp11.orignalscore.criclives.activities.HomeActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The players of the open match with their batting figures; pull to refresh reloads them. An
 * "inning" argument keeps only that innings (the Test match pages).
 */
public class PlayingXiFragment extends BaseFragment {
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public ArrayList<PlayerListResponse.Player> players = new ArrayList<>();
    public PlayerAdapter adapter;
    /**
     * 0 means no filter: every player in the response is kept.
     */
    public int inning;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cric_list, container, false);
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, so an argument bundle without "inning" also
            // shows all innings.
            inning = getArguments().getInt("inning");
        }
        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(new NewsRefreshListener(this));
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        recyclerView = rootView.findViewById(R.id.recyclerList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PlayerAdapter(getActivity(), players, IMAGE_BASE_URL);
        recyclerView.setAdapter(adapter);
        loadPlayers();
        return rootView;
    }

    public void loadPlayers() {
        try {
            if (isNetworkAvailable()) {
                HashMap<String, String> map = new HashMap<>();
                // The match id is read from the static field at request time, so a refresh uses
                // whichever match HomeActivity holds then.
                map.put("MatchId", HomeActivity.matchId + "");
                buildApi(baseUrl).getPlayingXi(map).enqueue(new Callback<PlayerListResponse>() {
                    @Override
                    public void onResponse(Call<PlayerListResponse> call, Response<PlayerListResponse> response) {
                        try {
                            if (response.body().getSuccess()) {
                                // The list is cleared only after a successful response, so a
                                // failed or unsuccessful refresh keeps the rows already shown.
                                players.clear();
                                for (PlayerListResponse.Player player : response.body().getPlayersList()) {
                                    // Boxing inning makes equals false for a null innings instead
                                    // of throwing. For example, inning 2 keeps only players whose
                                    // innings is 2.
                                    if (inning == 0 || Integer.valueOf(inning).equals(player.getInning())) {
                                        players.add(player);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception ignored) {
                        }
                        // Placed after the try, so the spinner also stops when parsing throws.
                        stopRefreshing(swipeRefresh);
                    }

                    @Override
                    public void onFailure(Call<PlayerListResponse> call, Throwable t) {
                        stopRefreshing(swipeRefresh);
                    }
                });
                startRefreshing(swipeRefresh);
                // Returning here skips the stop below, so the spinner keeps turning until a
                // callback stops it.
                return;
            }
            showToast(getActivity(), getString(R.string.no_internet));
        } catch (Exception ignored) {
        }
        // Nothing was asked for, so a pull's spinner stops here.
        stopRefreshing(swipeRefresh);
    }
}
