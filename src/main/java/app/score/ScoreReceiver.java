/*
 * Turns result codes into starting or stopping a once-per-second refresh of the floating score
 * overlay. Code 2 finishes the activity along with those below it that share its affinity. It then
 * writes the match name into the overlay and, if no scheduler exists yet, runs NetworkCheckTask
 * with the score and rate views. Code 1 cancels that task and drops the scheduler, which is state
 * held on the callback's HomeActivity. Nothing happens while callback is null.
 */
package app.score;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.TextView;

import com.jayshreerama.ramramharehar.R;

import melnofen.dreamapp11.orignalscore.criclives.activities.HomeActivity;
import melnofen.dreamapp11.orignalscore.criclives.activities.OverlayCallback;

import app.main.listener.NetworkCheckTask;
import floating.popup.window.callback.LauncherCallback;
import floating.popup.window.service.PopupService;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ScoreReceiver extends ResultReceiver {


    public LauncherCallback callback = null;

    public ScoreReceiver(Handler h, LauncherCallback cb) {
        super(h);
        callback = cb;
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        if (callback != null) {
            // Start refreshing the overlay once per second
            if (resultCode == 2) {
                View view = PopupService.rootView;
                // When PopupService has no root view, code 2 is ignored and no refresh starts.
                if (view != null) {
                    // Assumes the listener is an OverlayCallback; any other LauncherCallback
                    // throws ClassCastException here.
                    OverlayCallback callbackImpl = (OverlayCallback) callback;
                    callbackImpl.activity.finishAffinity();
                    final TextView scoreText = view.findViewById(R.id.matchScore);
                    TextView nameText = view.findViewById(R.id.matchName);
                    nameText.setText(callbackImpl.activity.titleText);
                    final TextView rate1Text = view.findViewById(R.id.TestTeamARate1);
                    final TextView rate2Text = view.findViewById(R.id.TestTeamARate2);
                    HomeActivity activity = callbackImpl.activity;
                    // Checking for an existing scheduler keeps a repeated code 2 from starting a
                    // second refresh loop.
                    if (activity.scheduler == null) {
                        activity.scheduler = Executors.newSingleThreadScheduledExecutor();
                        // Initial delay 0 and period 1 second: the first check runs at once, then
                        // every second on the single scheduler thread.
                        activity.scheduledTask = activity.scheduler.scheduleAtFixedRate(
                                new NetworkCheckTask(callbackImpl, rate1Text, rate2Text, scoreText), 0L, 1L, TimeUnit.SECONDS
                        );
                    }
                }
            }
            // Stop the periodic refresh
            if (resultCode == 1) {
                OverlayCallback callbackImpl = (OverlayCallback) callback;
                HomeActivity activity = callbackImpl.activity;
                if (activity.scheduler != null) {
                    // The executor is shut down, and clearing scheduler to null lets a later
                    // start code create a new one.
                    activity.scheduledTask.cancel(true);
                    activity.scheduler.shutdownNow();
                    activity.scheduler = null;
                }
            }
        }
        // Every code, handled or not, is still passed on to the base handler.
        super.onReceiveResult(resultCode, resultData);
    }
}
