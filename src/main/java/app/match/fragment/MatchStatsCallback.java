/*
 * Handles the match stats reply for MatchStatsFragment. On success it keeps only the first stat
 * item, builds the tabs from it and switches between the main layout and the no-data layout. An
 * unsuccessful reply or an exception shows the API error toast, a network failure shows a
 * weak-connection toast, and every path dismisses the progress dialog.
 */
package app.match.fragment;

import android.view.View;

import com.jayshreerama.ramramharehar.R;

import app.news.model.MatchStatsResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class MatchStatsCallback implements Callback<MatchStatsResponse> {
    public final MatchStatsFragment owner;

    public MatchStatsCallback(MatchStatsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<MatchStatsResponse> call, Response<MatchStatsResponse> response) {
        try {
            // A null body throws here and lands in the catch, which shows the API error like a
            // failed reply.
            if (response.body().getSuccess()) {
                // A fresh list replaces any earlier stats, so a repeated reply never piles up
                // items.
                owner.stats = new ArrayList<>();
                if (response.body().getMatchst().size() > 0) {
                    owner.stats.add(response.body().getMatchst().get(0));
                    // setupTabs reads stats.get(0), so it is called only after that item has been
                    // added.
                    owner.setupTabs();
                }

                if (owner.stats.size() > 0) {
                    owner.mainLayout.setVisibility(View.VISIBLE);
                    owner.noDataLayout.setVisibility(View.GONE);
                } else {
                    owner.mainLayout.setVisibility(View.GONE);
                    owner.noDataLayout.setVisibility(View.VISIBLE);
                }
                owner.dismissProgress();
            } else {
                owner.showToast(owner.context, owner.getString(R.string.api_error));
                owner.dismissProgress();
            }
        } catch (Exception ignored) {
            owner.showToast(owner.context, owner.context.getString(R.string.api_error));
            owner.dismissProgress();
        }
    }

    @Override
    public void onFailure(Call<MatchStatsResponse> call, Throwable t) {
        owner.dismissProgress();
        owner.showToast(owner.context, owner.getString(R.string.inter_conn_weak));
    }
}
