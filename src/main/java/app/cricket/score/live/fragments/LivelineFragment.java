/*
 * Shows the live line of the match whose id is held in HomeActivity.matchId. While the fragment is
 * resumed, a single-thread scheduler fires every second. When the network is up, each tick
 * enqueues a getMatchScore call and passes the reply to a ScoreCallback that holds this fragment;
 * the public view and state fields are what that callback reaches through it. onPause cancels the
 * schedule and drops the executor, so the next onResume starts a fresh one. onCreateView must run
 * before any reply arrives, since it binds every view.
 */
package app.cricket.score.live.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jayshreerama.ramramharehar.R;

import app.match.fragment.BaseFragment;
import app.match.fragment.ScoreCallback;
import app.news.model.MatchDetail;
import melnofen.dreamapp11.orignalscore.criclives.activities.HomeActivity;
import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Live line of the open match, asked for every second while the tab is shown; ScoreCallback fills
 * the views from each reply.
 */
public class LivelineFragment extends BaseFragment {
    public TextView tvScore, tvWicketA, tvOversA, tvWicketB, tvCurrentRunRate, tvRequiredRunRate,
            tvTarget, tvBatsmanFirst, tvBatsmanSecond, tvBowler, tvRunOverFirst, tvRunOverSecond,
            tvBowlerOversFirst, tvBowlerOversSecond, tvFirstRatio, tvSecondRatio, tvRateA, tvRateB,
            tvFav, tvSessionOver, tvSessionA, tvSessionB, tvRunxA, tvRunxB, tvS4, tvNs4, tvS6,
            tvNs6, tvTestTeamA, tvTestTeamARate1, tvTestTeamARate2, tvTestTeamB, tvTestTeamBRate1,
            tvTestTeamBRate2, tvTestDrawRate1, tvTestDrawRate2, tvSummary;
    public View limitedOversLayout, testMatchLayout, oversLayout, bowlerLayout;
    public ImageView ivTeamA, ivTeamB;
    public SwipeRefreshLayout swipeRefresh;
    public Context context;
    /** Empty until the first reply, which always counts as a changed score. */
    public String lastScore = "";
    /**
     * imageBaseUrl is copied from BaseFragment's IMAGE_BASE_URL when the view is created. The
     * other three start null.
     */
    public String currentScore, teamABanner, teamBBanner, imageBaseUrl;
    /**
     * bindScore reads this flag to decide whether the new score fades in.
     */
    public boolean scoreChanged;
    /**
     * Incremented on the scheduler thread and never reset, not even across pause and resume. The
     * first tick after creation makes it 1, and the third makes it 3.
     */
    public int tickCount = 0;
    /**
     * Non-null exactly while polling runs; startScoreRefresh tests it to avoid a second schedule.
     */
    public ScheduledExecutorService executor;
    public ScheduledFuture<?> scheduledTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_liveline, container, false);
        context = getActivity();
        // prefs is inherited from BaseFragment and points at MyPreference's shared instance.
        prefs = MyPreference.preferences;
        imageBaseUrl = IMAGE_BASE_URL;
        tvScore = rootView.findViewById(R.id.tvScore);
        tvWicketA = rootView.findViewById(R.id.tvWicketA);
        tvOversA = rootView.findViewById(R.id.tvOversA);
        tvWicketB = rootView.findViewById(R.id.tvWicketB);
        tvCurrentRunRate = rootView.findViewById(R.id.tvCurrentRunRate);
        tvRequiredRunRate = rootView.findViewById(R.id.tvRequiredRunRate);
        tvTarget = rootView.findViewById(R.id.tvTarget);
        tvBatsmanFirst = rootView.findViewById(R.id.tvBatsmanFirst);
        tvBatsmanSecond = rootView.findViewById(R.id.tvBatsmanSecond);
        tvBowler = rootView.findViewById(R.id.tvBowler);
        tvRunOverFirst = rootView.findViewById(R.id.tvRunOverFirst);
        tvRunOverSecond = rootView.findViewById(R.id.tvRunOverSecond);
        tvBowlerOversFirst = rootView.findViewById(R.id.tvBowlerOversFirst);
        tvBowlerOversSecond = rootView.findViewById(R.id.tvBowlerOversSecond);
        tvFirstRatio = rootView.findViewById(R.id.tvFirstRatio);
        tvSecondRatio = rootView.findViewById(R.id.tvSecondRatio);
        tvRateA = rootView.findViewById(R.id.tvRateA);
        tvRateB = rootView.findViewById(R.id.tvRateB);
        tvFav = rootView.findViewById(R.id.tvFav);
        tvSessionOver = rootView.findViewById(R.id.tvSessionOver);
        tvSessionA = rootView.findViewById(R.id.tvSessionA);
        tvSessionB = rootView.findViewById(R.id.tvSessionB);
        tvRunxA = rootView.findViewById(R.id.tvRunxA);
        tvRunxB = rootView.findViewById(R.id.tvRunxB);
        tvS4 = rootView.findViewById(R.id.tvS4);
        tvNs4 = rootView.findViewById(R.id.tvNs4);
        tvS6 = rootView.findViewById(R.id.tvS6);
        tvNs6 = rootView.findViewById(R.id.tvNs6);
        tvTestTeamA = rootView.findViewById(R.id.tvTestTeamA);
        tvTestTeamARate1 = rootView.findViewById(R.id.tvTestTeamARate1);
        tvTestTeamARate2 = rootView.findViewById(R.id.tvTestTeamARate2);
        tvTestTeamB = rootView.findViewById(R.id.tvTestTeamB);
        tvTestTeamBRate1 = rootView.findViewById(R.id.tvTestTeamBRate1);
        tvTestTeamBRate2 = rootView.findViewById(R.id.tvTestTeamBRate2);
        tvTestDrawRate1 = rootView.findViewById(R.id.tvTestDrawRate1);
        tvTestDrawRate2 = rootView.findViewById(R.id.tvTestDrawRate2);
        tvSummary = rootView.findViewById(R.id.tvSummary);
        limitedOversLayout = rootView.findViewById(R.id.limitedOversLayout);
        testMatchLayout = rootView.findViewById(R.id.testMatchLayout);
        oversLayout = rootView.findViewById(R.id.oversLayout);
        bowlerLayout = rootView.findViewById(R.id.bowlerLayout);
        ivTeamA = rootView.findViewById(R.id.ivTeamA);
        ivTeamB = rootView.findViewById(R.id.ivTeamB);
        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        // Only the spinner is used until the first score arrives; there is no pull to refresh.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        // The spinner is started here, and this class never stops it.
        startRefreshing(swipeRefresh);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling restarts on every resume, pairing with the shutdown in onPause.
        startScoreRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // executor and scheduledTask are assigned together in startScoreRefresh, so a non-null
        // executor means the task exists too.
        if (executor != null) {
            // cancel(true) interrupts a run in progress and shutdownNow ends the thread. Setting
            // executor to null then lets the next onResume build a new one.
            scheduledTask.cancel(true);
            executor.shutdownNow();
            executor = null;
        }
    }

    /**
     * Asks for the score every 1000 ms; ScoreCallback reads tickCount to refresh the footer once,
     * on the third tick.
     */
    public void startScoreRefresh() {
        // Without this guard, a second call would stack another one-second schedule on a new
        // thread.
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor();
            // With an initial delay of 0 the first request goes out at once, then one every 1000
            // ms. On a single thread, a slow run delays later ticks instead of overlapping them.
            scheduledTask = executor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    // Counted before the network check, so ticks spent offline still advance it.
                    tickCount++;
                    // Every exception is swallowed here. An uncaught one would silently cancel all
                    // later runs of a fixed-rate task.
                    try {
                        if (isNetworkAvailable()) {
                            HashMap<String, String> map = new HashMap<>();
                            // The id is read again on each tick, so a new HomeActivity.matchId is
                            // used by the next request.
                            map.put("MatchId", HomeActivity.matchId + "");
                            // enqueue returns at once, so a tick only queues the call. Replies
                            // from a slow server can still be in flight when the next tick fires,
                            // and they may arrive in any order.
                            buildApi(baseUrl).getMatchScore(map).enqueue(new ScoreCallback(LivelineFragment.this));
                        }
                    } catch (Exception ignored) {
                    }
                }
            }, 0L, 1000, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Shows the score text; a changed score fades in.
     */
    public void bindScore(MatchDetail score) {
        // The text is set every time; only the fade depends on scoreChanged.
        tvScore.setText(score.getScore());
        if (scoreChanged) {
            // A new fade animation is loaded and started on each changed score, restarting any
            // fade already running.
            tvScore.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        }
    }
}
