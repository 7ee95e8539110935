/*
 * Polls the network once a second for the splash connect state. Online, it turns retry on and sets
 * the retry message. Offline, it shows the dialog each time, turns retry off and sets the
 * connect-to-internet message.
 */
package ads.manager;

import com.jayshreerama.ramramharehar.R;
import com.pesonal.adsdk.SplashConnectState;

public class SplashRetryTaskRunnable implements Runnable {
    public final SplashConnectState task;

    public SplashRetryTaskRunnable(SplashConnectState task) {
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
        // The runnable reschedules itself unconditionally after 1000 ms, so it keeps running until
        // the handler's pending callbacks are removed.
        task.activity.handler.postDelayed(this, 1000);
    }
}
