package app.bradafen;

import android.util.Log;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * Receives the match list response and binds it to the owning fragment's RecyclerView.
 */
public class MatchListCallback implements Callback<MatchItem> {
    public final MatchListFragment fragment;

    public MatchListCallback(MatchListFragment f) {
        fragment = f;
    }

    @Override
    public void onResponse(Call<MatchItem> call, Response<MatchItem> response) {
        // A reply without a body (an error status) counts as an empty list.
        MatchItem responseBody = response.body();

        // Cache the received matches and hand them to the adapter
        MatchListFragment.cachedMatches = responseBody != null ? responseBody.resultData : new ArrayList<>();
        // The adapter gets the same list object that was just stored in the static cache, not a
        // copy.
        MatchAdapter adapter = new MatchAdapter(MatchListFragment.cachedMatches, fragment.getActivity());

        // Set the adapter to the RecyclerView
        fragment.bottomRecycler.setAdapter(adapter);
    }

    /**
     * Every failure is reported to the user as a connectivity problem, whatever the cause.
     */
    @Override
    public void onFailure(Call<MatchItem> call, Throwable t) {
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), "please check your internet connection", Toast.LENGTH_SHORT).show();
        }
        Log.e("cdcdcdcdcdcd", "EE:--  " + t.getMessage());
    }
}
