package app.bradafen;

import android.util.Log;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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
        // The body is read without a null check. A response without a body throws here.
        MatchItem responseBody = response.body();

        // Cache the received matches and hand them to the adapter
        MatchListFragment.cachedMatches = responseBody.resultData;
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
        Toast.makeText(fragment.getActivity(), "please check your internet connection", Toast.LENGTH_SHORT).show();
        Log.e("cdcdcdcdcdcd", "EE:--  " + t.getMessage());
    }
}
