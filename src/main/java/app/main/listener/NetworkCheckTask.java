/*
 * Refreshes one live score for an overlay. Each run hops onto the holder activity's UI thread,
 * checks for a connected network and, if there is one, asks the match score API for the match
 * whose id is in HomeActivity.matchId. The first entry of the reply carries a JSON string, which
 * is parsed into a match detail whose two rate values and score fill the three text views given to
 * the constructor. With no network, or on any failure, the views keep their text.
 */
package app.main.listener;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.google.gson.Gson;

import melnofen.dreamapp11.orignalscore.criclives.activities.HomeActivity;
import melnofen.dreamapp11.orignalscore.criclives.activities.OverlayCallback;

import app.match.fragment.BaseFragment;
import app.net.response.AppDataResponse;
import app.news.model.DetailResponse;
import app.news.model.MatchDetail;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NetworkCheckTask implements Runnable {
    public final OverlayCallback holder;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public NetworkCheckTask(OverlayCallback holder, TextView firstText,
                            TextView secondText, TextView thirdText) {
        this.holder = holder;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public void run() {
        // The connectivity check, the request and the view updates all start on the UI thread,
        // whatever thread calls run.
        holder.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ConnectivityManager cm = (ConnectivityManager) holder.activity.getSystemService(
                            Context.CONNECTIVITY_SERVICE);
                    // A null active network counts as offline, and then nothing is requested.
                    final boolean hasNet = cm.getActiveNetworkInfo() != null
                            && cm.getActiveNetworkInfo().isAvailable()
                            && cm.getActiveNetworkInfo().isConnected();
                    if (hasNet) {
                        Map<String, String> params = new HashMap<>();
                        // Concatenating with an empty string turns the static match id into the
                        // text value that the parameter map needs.
                        params.put("MatchId", "" + HomeActivity.matchId);
                        BaseFragment.buildApi(BaseFragment.baseUrl).getMatchScore(params).enqueue(new Callback<ArrayList<AppDataResponse>>() {
                            @Override
                            public void onResponse(Call<ArrayList<AppDataResponse>> call, Response<ArrayList<AppDataResponse>> response) {
                                // The overlay's views are named after the live line fields they
                                // show; a reply that cannot be read leaves them as they were.
                                try {
                                    // The first list element holds the detail as a JSON string, so
                                    // Gson decodes it a second time; an empty or null body throws
                                    // here and lands in the catch.
                                    MatchDetail score = new Gson().fromJson(response.body().get(0).getJsonData(), DetailResponse.class).getJsonData();
                                    firstText.setText(score.getTestTeamARate1());
                                    secondText.setText(score.getTestTeamARate2());
                                    thirdText.setText(score.getScore());
                                } catch (Exception ignored) {
                                }
                            }

                            @Override
                            public void onFailure(Call<ArrayList<AppDataResponse>> call, Throwable t) {
                            }
                        });
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }
}
