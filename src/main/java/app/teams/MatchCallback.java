/*
 * Receives the match list reply for DynamicFragment and updates that fragment's views. On a reply
 * it stores the inner resultData list in the static matchList, shows the loader view only when
 * that list is empty, binds a new MatchListAdapter and hides the shimmer. On failure it shows a
 * toast, logs the error and hides the shimmer.
 */
package app.teams;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class MatchCallback implements Callback<MatchResult> {
    public final DynamicFragment fragment;

    public MatchCallback(DynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<MatchResult> call, Response<MatchResult> response) {
        // A reply without a body (an error status or an empty body) counts as an empty list.
        MatchResult matchResult = response.body();

        // The body is an envelope whose ResultData array holds the match rows; a missing body
        // gives a new empty list, so the check below sees size 0.
        DynamicFragment.matchList = matchResult != null ? matchResult.resultData : new ArrayList<>();
        if (DynamicFragment.matchList.size() == 0) {
            fragment.loader.setVisibility(View.VISIBLE);

        } else {
            fragment.loader.setVisibility(View.GONE);
        }
        // The adapter keeps this same list object; it does not make a copy.
        MatchListAdapter adapter = new MatchListAdapter(DynamicFragment.matchList, fragment.getActivity());
        fragment.recyclerView.setAdapter(adapter);
        fragment.shimmerView.stopShimmer();
        fragment.shimmerView.setVisibility(View.GONE);


    }
    @Override
    public void onFailure(Call<MatchResult> call, Throwable t) {
        // getActivity() is null once the fragment is detached, so the toast is skipped then; the
        // shimmer calls below still run.
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), "please check your internet connection", Toast.LENGTH_SHORT).show();
        }
        Log.e("cdcdcdcdcdcd", "EE:--  "+ t.getMessage());
        fragment.shimmerView.stopShimmer();
        fragment.shimmerView.setVisibility(View.GONE);
    }
}
