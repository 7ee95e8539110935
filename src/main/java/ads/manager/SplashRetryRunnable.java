/*
 * Checks connectivity for the splash retry state, and the check repeats every second. When online
 * it enables retry and shows the retry text. When offline it shows the dialog, disables retry and
 * asks for an internet connection.
 */
package ads.manager;

import com.jayshreerama.ramramharehar.R;
import com.pesonal.adsdk.SplashRetryState;

public class SplashRetryRunnable implements Runnable {
    public final SplashRetryState task;

    public SplashRetryRunnable(SplashRetryState task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.activity.isNetworkAvailable()) {
            task.activity.retryEnabled = true;
            task.messageView.setText(task.context.getString(R.string.retry));
        } else {
            task.dialog.show();
            task.activity.retryEnabled = false;
            task.messageView.setText(task.context.getString(R.string.connect_internet));
        }
        // The method reposts itself every 1000 ms and has no exit of its own, so the loop ends
        // only when this runnable is removed from the handler.
        task.activity.handler.postDelayed(this, 1000);
    }
}
