/*
 * Turns a live match score reply into screen updates on a LivelineFragment. On status 200 the
 * first list element carries two JSON strings, detail and runs, and each is parsed with Gson.
 * Their values are written straight into the host's public views and into its state fields
 * lastScore, currentScore, scoreChanged and the two banner names. Some inputs are read back from
 * the views rather than the reply: the ratios use overs text stored by the previous reply, and the
 * target line uses wicket and overs text set earlier in the same reply. Any other status shows a
 * toast instead.
 */
package app.match.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.jayshreerama.ramramharehar.R;

import app.cricket.score.live.fragments.LivelineFragment;
import app.news.model.DetailResponse;
import app.news.model.MatchDetail;
import app.news.model.MatchRuns;
import app.news.model.RunsResponse;
import app.net.response.AppDataResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * Callback for the score request; onResponse handles any HTTP reply and onFailure handles a failed
 * call, and both paths end by stopping the host's refresh spinner.
 */
public class ScoreCallback implements Callback<ArrayList<AppDataResponse>> {
    /**
     * Fragment whose public views and state fields are written directly; it also supplies the
     * context, imageBaseUrl, toast helper and spinner used here.
     */
    public final LivelineFragment host;

    public ScoreCallback(LivelineFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void onResponse(Call<ArrayList<AppDataResponse>> call, Response<ArrayList<AppDataResponse>> response) {
        // A throw outside the inner tries lands in the final catch and is only logged; the spinner
        // is then stopped after that catch. Examples are an empty body list at get(0), a null
        // body, or a null match type.
        try {
            switch (response.code()) {
                case 200:
                    // Only the first list element is used, and its jsonData field is itself a JSON
                    // string that is parsed a second time into DetailResponse.
                    DetailResponse detailResponse = new Gson().fromJson(response.body().get(0).getJsonData(), DetailResponse.class);

                    MatchDetail score = detailResponse.getJsonData();
                        // Detail and runs JSON must both be present; otherwise nothing is bound,
                        // and only the spinner is stopped.
                        if (response.body().get(0).getJsonData() != null && response.body().get(0).getJsonRuns() != null) {
                            RunsResponse runsResponse = new Gson().fromJson(response.body().get(0).getJsonRuns(), RunsResponse.class);
                            MatchRuns match_runs = runsResponse.getJsonRuns();
                            host.tvS4.setText(score.getS4());
                            host.tvNs4.setText(score.getNs4());
                            host.tvS6.setText(score.getS6());
                            host.tvNs6.setText(score.getNs6());
                            // Case is ignored, so "test" also selects the test layout; any other
                            // type shows the limited-overs layout and leaves the test fields as
                            // they were.
                            if (score.getMatchType().equalsIgnoreCase("Test")) {

                                host.limitedOversLayout.setVisibility(View.GONE);
                                host.testMatchLayout.setVisibility(View.VISIBLE);
                                host.tvTestTeamA.setText(score.getTestTeamA());
                                host.tvTestTeamB.setText(score.getTestTeamB());
                                host.tvTestTeamARate1.setText(score.getTestTeamARate1());
                                host.tvTestTeamARate2.setText(score.getTestTeamARate2());
                                host.tvTestTeamBRate1.setText(score.getTestTeamBRate1());
                                host.tvTestTeamBRate2.setText(score.getTestTeamBRate2());
                                host.tvTestDrawRate1.setText(score.getTestDrawRate1());
                                host.tvTestDrawRate2.setText(score.getTestDrawRate2());
                            } else {

                                host.testMatchLayout.setVisibility(View.GONE);
                                host.limitedOversLayout.setVisibility(View.VISIBLE);
                            }
                            try {
                                // The ratios are built from text the views already hold, which the
                                // oversB split further down wrote during the previous reply. A
                                // text that is empty or contains '-' skips that ratio and leaves
                                // its old value.
                                try {
                                    if (!host.tvRunOverSecond.getText().toString().contains("-") && !TextUtils.isEmpty(host.tvRunOverSecond.getText()) && !TextUtils.isEmpty(host.tvBowlerOversSecond.getText())) {
                                        int part = Integer.parseInt(host.tvRunOverSecond.getText().toString().trim());
                                        int whole = Integer.parseInt(host.tvBowlerOversSecond.getText().toString().trim());
                                        double v = (double) part;
                                        // The division is done in double, then truncated to int
                                        // and shown as a double. For example, 9 runs over 6 bowler
                                        // overs gives 1.5 * 100 = 150.0, shown as "150.0". A whole
                                        // of 0 does not throw: the result is Infinity or NaN,
                                        // which the int cast turns into Integer.MAX_VALUE or 0.
                                        double val = (double) (v / whole) * 100;
                                        double value = (int) val;
                                        host.tvSecondRatio.setText("" + value);
                                    }
                                    if (!host.tvRunOverFirst.getText().toString().contains("-") && !TextUtils.isEmpty(host.tvRunOverFirst.getText()) && !TextUtils.isEmpty(host.tvBowlerOversFirst.getText())) {
                                        int part = Integer.parseInt(host.tvRunOverFirst.getText().toString().trim());
                                        int whole = Integer.parseInt(host.tvBowlerOversFirst.getText().toString().trim());
                                        double v = (double) part;
                                        double val = (double) (v / whole) * 100;
                                        double value = (int) val;
                                        host.tvFirstRatio.setText(value + "");
                                    }
                                } catch (Exception ex) {
                                    // ratios could not be computed: show zeros and fill only the plain fields
                                    host.tvFirstRatio.setText("0.0");
                                    host.tvSecondRatio.setText("0.0");
                                    host.lastScore.equalsIgnoreCase("");
                                    // Non-numeric view text such as "4.2" reaches this block
                                    // through NumberFormatException. This path reloads both
                                    // banners with no activity or name-change check. It skips
                                    // score-change tracking, run rates, overs splitting, the
                                    // target and the footer, and returns once the spinner is
                                    // stopped.
                                    host.tvWicketA.setText(score.getWicketA());
                                    host.tvWicketB.setText(score.getWicketB());
                                    host.tvOversA.setText(score.getOversA());
                                    host.bindScore(score);
                                    host.teamABanner = score.getTeamABanner();
                                    Glide.with(host.context).load(host.imageBaseUrl + score.getTeamABanner())
                                            .apply(new RequestOptions()
                                                    .placeholder(R.mipmap.ic_launcher)
                                                    .centerCrop()
                                                    .error(R.mipmap.ic_launcher))
                                            .into(host.ivTeamA);
                                    host.teamBBanner = score.getTeamBBanner();
                                    Glide.with(host.context).load(host.imageBaseUrl + score.getTeamBBanner())
                                            .apply(new RequestOptions()
                                                    .placeholder(R.mipmap.ic_launcher)
                                                    .centerCrop()
                                                    .error(R.mipmap.ic_launcher))
                                            .into(host.ivTeamB);
                                    // throws when the title has no '|' separator
                                    score.getTitle().substring(0, score.getTitle().indexOf("|"));
                                    // Batsman text "A|B" gives "A" and "B". A throw anywhere in
                                    // this block, such as at the '|' lookups, skips its remaining
                                    // fields; the outer catch logs it, and the spinner is then
                                    // stopped.
                                    host.tvBatsmanFirst.setText(score.getBatsman().substring(0, score.getBatsman().indexOf("|")));
                                    host.tvBatsmanSecond.setText(score.getBatsman().substring(score.getBatsman().indexOf("|") + 1));
                                    // throws when the overs have no '|' separator
                                    score.getOversB().substring(0, score.getOversB().indexOf("|"));
                                    host.tvBowler.setText(score.getBowler());
                                    host.tvRateA.setText(match_runs.getRateA());
                                    host.tvRateB.setText(match_runs.getRateB());
                                    host.tvSessionA.setText(match_runs.getSessionA());
                                    host.tvSessionB.setText(match_runs.getSessionB());
                                    host.tvSessionOver.setText(match_runs.getSessionOver());
                                    host.tvFav.setText(match_runs.getFav());
                                    host.tvSummary.setText(match_runs.getSummary().trim());
                                    host.tvRunxA.setText(match_runs.getRunxA());
                                    host.tvRunxB.setText(match_runs.getRunxB());
                                    host.stopRefreshing(host.swipeRefresh);
                                    return;
                                }


                                // An empty lastScore marks the first reply, which counts as a
                                // change. Later replies compare ignoring case: "120/3" followed by
                                // "124/3" sets scoreChanged true and stores "124/3", while a
                                // repeat of "124/3" sets it false. lastScore must be non-null
                                // here.
                                if (host.lastScore.equalsIgnoreCase("")) {
                                    host.scoreChanged = true;
                                    host.lastScore = score.getScore();
                                } else {
                                    host.currentScore = score.getScore();
                                    if (!host.currentScore.equalsIgnoreCase(host.lastScore)) {
                                        host.scoreChanged = true;
                                        host.lastScore = score.getScore();
                                    } else {
                                        host.scoreChanged = false;
                                    }
                                }

                                if ((score.getScore().contains("break") || score.getScore().contains("time")) && !score.getLast6Balls().equalsIgnoreCase("------")) {
                                    if (score.getTotalBalls().equalsIgnoreCase("00")) {

                                    } else {

                                    }
                                }
                                // Wickets, overs and bindScore are updated only for a non-empty
                                // score text. Otherwise tvOversA and the wicket views keep the
                                // earlier reply's text, which the target calculation below still
                                // reads.
                                if (host.tvScore.getText() != null && score.getScore().length() > 0) {
                                    host.tvWicketA.setText(score.getWicketA());
                                    host.tvWicketB.setText(score.getWicketB());
                                    host.tvOversA.setText(score.getOversA());
                                    host.bindScore(score);
                                }
                                // The banner is reloaded only when its name changes, and only
                                // while host.getActivity() is non-null.
                                if (host.getActivity() != null && !TextUtils.isEmpty(score.getTeamABanner()) && !score.getTeamABanner().equals(host.teamABanner)) {
                                    // The name is stored before the load starts, so a later reply
                                    // with the same banner name skips the reload.
                                    host.teamABanner = score.getTeamABanner();
                                    Glide.with(host.context).load(host.imageBaseUrl + score.getTeamABanner())
                                            .apply(new RequestOptions()
                                                    .placeholder(R.mipmap.ic_launcher)
                                                    .centerCrop()
                                                    .error(R.mipmap.ic_launcher))
                                            .into(host.ivTeamA);
                                }
                                if (host.getActivity() != null && !TextUtils.isEmpty(score.getTeamBBanner()) && !score.getTeamBBanner().equals(host.teamBBanner)) {
                                    host.teamBBanner = score.getTeamBBanner();
                                    Glide.with(host.context).load(host.imageBaseUrl + score.getTeamBBanner())
                                            .apply(new RequestOptions()
                                                    .placeholder(R.mipmap.ic_launcher)
                                                    .centerCrop()
                                                    .error(R.mipmap.ic_launcher))
                                            .into(host.ivTeamB);
                                }


                                // A title with no '|', or with nothing after "C.RR", throws inside
                                // this try; the exception is swallowed and both rate views keep
                                // their earlier text.
                                try {

                                    // Example title before '|': "C.RR: 8.50, R.RR: 9.20".
                                    // Splitting on "C.RR" leaves ": 8.50, R.RR: 9.20", and
                                    // splitting that on "R.RR" gives ": 8.50, " and ": 9.20".
                                    // Stripping ':' and ',' and trimming then shows 8.50 and 9.20.
                                    // Without "R.RR", the required rate stays "0.0".
                                    if (score.getTitle().substring(0, score.getTitle().indexOf("|")).contains("C.RR")) {
                                        String[] crrSplit = score.getTitle().substring(0, score.getTitle().indexOf("|")).split("C.RR");
                                        String[] rrSplit = crrSplit[1].split("R.RR");
                                        String runrate = "0.0";
                                        String reqRunRate = "0.0";
                                        if (rrSplit[0].contains(":")) {
                                            runrate = rrSplit[0].replace(":", "");
                                            if (runrate.contains(",")) {
                                                runrate = runrate.replace(",", "");
                                            }
                                        } else {
                                            runrate = rrSplit[0];
                                        }
                                        try {
                                            if (rrSplit.length >= 2) {
                                                if (rrSplit[1] != null) {
                                                    if (rrSplit[1].contains(":")) {
                                                        reqRunRate = rrSplit[1].replace(":", "");
                                                        if (reqRunRate.contains(",")) {
                                                            reqRunRate = reqRunRate.replace(",", "");
                                                        }
                                                    } else {
                                                        reqRunRate = rrSplit[1];
                                                    }
                                                }
                                            }
                                        } catch (Exception e1) {
                                        }
                                        host.tvCurrentRunRate.setText("C.R.R : " + runrate.trim());
                                        host.tvRequiredRunRate.setText("R.R.R : " + reqRunRate.trim());
                                    }
                                } catch (Exception e) {

                                }
                                // Outside the ratio fallback, a batsman text with no '|' throws
                                // into the outer catch. All overs, target, rates, bowler and
                                // footer updates below are then skipped for this reply.
                                host.tvBatsmanFirst.setText(score.getBatsman().substring(0, score.getBatsman().indexOf("|")));
                                host.tvBatsmanSecond.setText(score.getBatsman().substring(score.getBatsman().indexOf("|") + 1));
                                // oversB holds two comma lists joined by '|': "12,9|4,6" gives run
                                // texts 12 and 9 and bowler-over texts 4 and 6. The next reply
                                // reads these back and computes ratios of 300.0 and 150.0.
                                String runOver = score.getOversB().substring(0, score.getOversB().indexOf("|"));

                                if (runOver != null) {
                                    if (runOver.length() > 0) {
                                        String[] strArr = runOver.split(",");


                                        // split never returns an empty array for non-empty input;
                                        // a string with no comma sets only the first value.
                                        if (strArr.length > 0) {
                                            if (strArr[0] != null) {
                                                host.tvRunOverFirst.setText(strArr[0]);
                                            }
                                            if (strArr.length > 1) {
                                                host.tvRunOverSecond.setText(strArr[1]);
                                            }
                                            host.oversLayout.setVisibility(View.VISIBLE);
                                        } else {
                                            host.oversLayout.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                String bowlerOvers = score.getOversB().substring(score.getOversB().indexOf("|") + 1);

                                if (bowlerOvers != null) {
                                    if (bowlerOvers.length() > 0) {
                                        String[] strArr = bowlerOvers.split(",");


                                        if (strArr.length > 0) {
                                            if (strArr[0] != null) {
                                                host.tvBowlerOversFirst.setText(bowlerOvers.split(",")[0]);
                                            }
                                            if (strArr.length > 1) {
                                                host.tvBowlerOversSecond.setText(bowlerOvers.split(",")[1]);
                                            }
                                        }
                                    }
                                }
                                host.tvBowler.setText(score.getBowler());

                                // A null, empty or "0" value hides the target. "00" leaves the
                                // target's visibility and text as an earlier reply set them. Any
                                // other value is parsed as the total balls.
                                if (score.getTotalBalls() == null) {
                                    host.tvTarget.setVisibility(View.GONE);
                                } else if (score.getTotalBalls().equalsIgnoreCase("")) {
                                    host.tvTarget.setVisibility(View.GONE);
                                } else if (score.getTotalBalls().equalsIgnoreCase("0")) {
                                    host.tvTarget.setVisibility(View.GONE);
                                } else if (score.getTotalBalls().equalsIgnoreCase("00")) {
                                } else {
                                    host.tvTarget.setVisibility(View.VISIBLE);
                                    try {
                                        int Remaining_balls, Runs_needed;
                                        // Overs text "15.3" means 15 overs and 3 balls, so with
                                        // 120 total balls 120 - 90 - 3 = 27 remain. The runs
                                        // before '/' in wicket texts "180/6" and "150/4" give 180
                                        // - 150 + 1 = 31, so the line reads "<teamA> needs 31 runs
                                        // in 27 balls to win".
                                        Remaining_balls = ((Integer.parseInt(score.getTotalBalls()) - (6 * (Integer.parseInt(host.tvOversA.getText().toString().substring(0, host.tvOversA.getText().toString().indexOf("."))))) - Integer.parseInt(host.tvOversA.getText().toString().substring(host.tvOversA.getText().toString().indexOf(".") + 1))));
                                        Runs_needed = Integer.parseInt(host.tvWicketB.getText().toString().substring(0, host.tvWicketB.getText().toString().indexOf("/")));
                                        Runs_needed -= Integer.parseInt(host.tvWicketA.getText().toString().substring(0, host.tvWicketA.getText().toString().indexOf("/")));
                                        Runs_needed += 1;
                                        host.tvTarget.setText(score.getTeamA() + " needs " + Runs_needed + " runs in " + Remaining_balls + " balls to win");
                                    } catch (Exception ex) {
                                        // Overs text without '.', wicket text without '/', or
                                        // non-numeric parts throw. The exception is reported to
                                        // Crashlytics, and the target stays visible with its
                                        // previous text.
                                        FirebaseCrashlytics.getInstance().recordException(ex);
                                    }
                                }

                                // The runs fields from the second JSON string are written only
                                // when every step above succeeded; a null summary throws at trim
                                // into the outer catch.
                                host.tvRateA.setText(match_runs.getRateA());
                                host.tvRateB.setText(match_runs.getRateB());
                                host.tvSessionA.setText(match_runs.getSessionA());
                                host.tvSessionB.setText(match_runs.getSessionB());
                                host.tvSessionOver.setText(match_runs.getSessionOver());
                                host.tvFav.setText(match_runs.getFav());
                                host.tvSummary.setText(match_runs.getSummary().trim());
                                host.tvRunxA.setText(match_runs.getRunxA());
                                host.tvRunxB.setText(match_runs.getRunxB());

                                // A bowler value of exactly "0" hides the whole bowler section;
                                // any other value, empty included, shows it.
                                if (score.getBowler().equalsIgnoreCase("0")) {
                                    host.bowlerLayout.setVisibility(View.GONE);
                                } else {
                                    host.bowlerLayout.setVisibility(View.VISIBLE);
                                }

                                // Footer text, link and redirect are each passed on under their
                                // own key only when non-empty; TextUtils.isEmpty also treats null
                                // as empty.
                                if (!TextUtils.isEmpty(score.getCriclivefooter())) {
                                    host.saveStringIfChanged("cricFooter", score.getCriclivefooter());
                                }
                                if (!TextUtils.isEmpty(score.getCriclivefooterUrl())) {
                                    host.saveStringIfChanged("cricFooterURL", score.getCriclivefooterUrl());
                                    // The footer is refreshed only on the third tick.
                                    if (host.tickCount == 3)
                                        host.updateFooter();
                                }
                                if (!TextUtils.isEmpty(score.getCriclivefooterRedirect())) {
                                    host.saveStringIfChanged("cricFooterRED", score.getCriclivefooterRedirect());
                                }
                            } catch (Exception e) {
                                // Errors after the layout choice land here and are only logged,
                                // and the spinner is still stopped just below.
                                Log.e("onResponse ", "" + e.getMessage());
                            }

                            // On success this stop runs and so does the one after the if block, so
                            // stopRefreshing sees two calls per reply and must tolerate the
                            // repeat.
                            host.stopRefreshing(host.swipeRefresh);
                        }

                    host.stopRefreshing(host.swipeRefresh);
                    return;
                default:
                    // Any status other than 200 shows the API error, stops the spinner and returns.
                    host.showToast(host.context, host.getString(R.string.api_error));
                    host.stopRefreshing(host.swipeRefresh);
                    return;
            }
        } catch (Exception e) {
            Log.e("onResponse ", "" + e.getMessage());
        }
        // Reached after the catch above, so a parse or bind error outside the inner tries still
        // stops the spinner.
        host.stopRefreshing(host.swipeRefresh);
    }

    @Override
    public void onFailure(Call<ArrayList<AppDataResponse>> call, Throwable t) {
        // A failed call only stops the spinner and logs. The views keep the previous reply's
        // values, and no toast is shown, unlike a non-200 reply.
        host.stopRefreshing(host.swipeRefresh);
        Log.e("onFailure ", "" + t.getMessage());
    }
}
