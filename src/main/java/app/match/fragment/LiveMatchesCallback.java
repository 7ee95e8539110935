/*
 * Receives each live-match poll sent by LiveMatchesFragment and rebuilds the fragment's matches
 * list in place from the reply. For every item whose embedded JSON parses into a DetailResponse
 * holding a MatchDetail, it stores the non-empty footer text, footer URL and redirect through
 * saveStringIfChanged, then adds the item. Every reply path ends by stopping the fragment's
 * refresh indicator.
 */
package app.match.fragment;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import app.net.response.MatchInfo;
import app.news.model.DetailResponse;
import app.news.model.MatchDetail;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class LiveMatchesCallback implements Callback<ArrayList<MatchInfo>> {
    public final LiveMatchesFragment fragment;

    public LiveMatchesCallback(LiveMatchesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ArrayList<MatchInfo>> call, Response<ArrayList<MatchInfo>> response) {
        try {
            // Only an HTTP 200 reply replaces the list; any other status leaves the previous
            // matches on screen.
            if (response.raw().code() == 200) {
                // Clears the existing object instead of creating a new list, so matchesAdapter
                // keeps the same list it was given.
                fragment.matches.clear();
                for (int i = 0; i < response.body().size(); i++) {
                    // Items without embedded JSON are still added below; they only skip the footer
                    // extraction.
                    if (!TextUtils.isEmpty(response.body().get(i).getJsonData())) {
                        DetailResponse detailResponse = new Gson().fromJson(response.body().get(i).getJsonData(), DetailResponse.class);
                        if (detailResponse != null && detailResponse.getJsonData() != null) {
                            MatchDetail matchDetail = detailResponse.getJsonData();
                            if (!TextUtils.isEmpty(matchDetail.getCriclivefooter())) {
                                fragment.saveStringIfChanged( "cricFooter", matchDetail.getCriclivefooter());
                            }
                            if (!TextUtils.isEmpty(matchDetail.getCriclivefooterUrl())) {
                                fragment.saveStringIfChanged("cricFooterURL", matchDetail.getCriclivefooterUrl());
                                // tickCount grows by one per scheduled tick, so this footer
                                // refresh runs only for a reply handled while the count is exactly
                                // 3.
                                if(fragment.tickCount == 3)fragment.updateFooter();
                            }
                            if (!TextUtils.isEmpty(matchDetail.getCriclivefooterRedirect())) {
                                fragment.saveStringIfChanged("cricFooterRED", matchDetail.getCriclivefooterRedirect());
                            }
                        }
                    }
                    fragment.matches.add(response.body().get(i));
                }
                fragment.matchesAdapter.notifyDataSetChanged();
                fragment.stopRefreshing(fragment.swipeRefresh);
            }
        } catch (Exception ignored) {

        }
        // Runs after success, after a non-200 status and after a swallowed exception, so the
        // indicator is cleared on every reply.
        fragment.stopRefreshing(fragment.swipeRefresh);
    }

    @Override
    public void onFailure(Call<ArrayList<MatchInfo>> call, Throwable throwable) {
        // A failure only logs the message; the current matches stay as they are and the next tick
        // sends a new request.
        fragment.stopRefreshing(fragment.swipeRefresh);
        Log.e("onFailure ", "" + throwable.getMessage());
    }
}
