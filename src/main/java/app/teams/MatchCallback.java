package app.teams;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the fragment's list from the match response and hides the shimmer placeholder on both
 * success and failure.
 */
public class MatchCallback implements Callback<MatchResult> {
    public final DynamicFragment fragment;

    public MatchCallback(DynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<MatchResult> call, Response<MatchResult> response) {
        // Used without a null check; an empty or error body would throw here.
        MatchResult matchResult = response.body();

        DynamicFragment.matchList = matchResult.resultData;
        // An empty result keeps the loader view visible in place of the list.
        if (DynamicFragment.matchList.size() == 0) {
            fragment.loader.setVisibility(View.VISIBLE);

        } else {
            fragment.loader.setVisibility(View.GONE);
        }
        MatchListAdapter adapter = new MatchListAdapter(DynamicFragment.matchList, fragment.getActivity());
        fragment.recyclerView.setAdapter(adapter);
        // The shimmer is stopped on both paths so the placeholder never stays up after the request
        // ends.
        fragment.shimmerView.stopShimmer();
        fragment.shimmerView.setVisibility(View.GONE);


    }
    @Override
    public void onFailure(Call<MatchResult> call, Throwable t) {
        Toast.makeText(fragment.getActivity(), "please check your internet connection", Toast.LENGTH_SHORT).show();
        Log.e("cdcdcdcdcdcd", "EE:--  "+ t.getMessage());
        fragment.shimmerView.stopShimmer();
        fragment.shimmerView.setVisibility(View.GONE);
    }
}
