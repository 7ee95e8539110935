/*
 * Handles the match-list reply for a CricketFragment. A reply's resultData becomes the shared
 * CricketFragment.matches and goes to a new MatchAdapter on the fragment's list. A failure shows a
 * toast and logs the message.
 */
package app.bradafen;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class CricketMatchCallback implements Callback<MatchItem> {

    public final CricketFragment fragment;

    public CricketMatchCallback(CricketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<MatchItem> call, Response<MatchItem> response) {
        // Replaces the shared static list, which every fragment reading it then sees. A reply
        // without a body (an error status) counts as an empty list.
        CricketFragment.matches = response.body() != null ? response.body().resultData : new ArrayList<>();
        // An empty list makes the loader visible, and one or more matches hide it.
        if (CricketFragment.matches.size() == 0) {
            fragment.loader.setVisibility(View.VISIBLE);
        } else {
            fragment.loader.setVisibility(View.GONE);
        }
        // A new adapter is created for every reply instead of updating the old one.
        MatchAdapter matchAdapter = new MatchAdapter(CricketFragment.matches, fragment.getActivity());
        fragment.recyclerView.setAdapter(matchAdapter);
    }

    @Override
    public void onFailure(Call<MatchItem> call, Throwable th) {
        // getActivity() is null once the fragment is detached. The toast needs that context, so it
        // is skipped then, but the log line still runs.
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), "please check your internet connection", Toast.LENGTH_SHORT).show();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("EE:--  ");
        sb.append(th.getMessage());
        Log.e("cdcdcdcdcdcd", sb.toString());
    }
}
