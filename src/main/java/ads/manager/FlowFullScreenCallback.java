package ads.manager;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Ad content callback.
 */
public class FlowFullScreenCallback extends FullScreenContentCallback {
    /**
     * Both a failure to show and a dismissal end the splash by calling onComplete. A successful
     * show only logs, so the flow waits for the dismissal.
     */
    public final SplashAdFlow.SplashAdLoadCallback loadCallback;

    public FlowFullScreenCallback(SplashAdFlow.SplashAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    /**
     * Called when the ad failed to show full content.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
        // Without this the splash would never continue after a show failure.
        loadCallback.flow.splashTask.callback.onComplete();
    }

    /**
     * Called when ad showed the full content.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }

    /**
     * Called when full content is dismissed.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        loadCallback.flow.splashTask.callback.onComplete();
    }
}
