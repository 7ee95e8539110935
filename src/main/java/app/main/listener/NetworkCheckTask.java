package app.main.listener;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import melnofen.dreamapp11.orignalscore.criclives.activities.HomeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import p.x;

public class NetworkCheckTask implements Runnable {
    public final HomeActivity.OverlayCallback holder;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public NetworkCheckTask(HomeActivity.OverlayCallback holder, TextView firstText,
                            TextView secondText, TextView thirdText) {
        this.holder = holder;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public void run() {
        // The check is posted to the UI thread because it uses the activity directly.
        holder.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Without an active, available and connected network nothing is done.
                try {
                    ConnectivityManager cm = (ConnectivityManager) holder.activity.getSystemService(
                            Context.CONNECTIVITY_SERVICE);
                    // Each call to getActiveNetworkInfo can return a different object, so the
                    // three checks may not see the same network.
                    final boolean hasNet = cm.getActiveNetworkInfo() != null
                            && cm.getActiveNetworkInfo().isAvailable()
                            && cm.getActiveNetworkInfo().isConnected();
                    if (hasNet) {
                        Map<String, String> params = new HashMap<>();
                        params.put("MatchId", "" + HomeActivity.appName);
                        Objects.requireNonNull(holder.activity);
                        x instance = x.c;
                        new ArrayList<>();
                        new ArrayList<>();
                        // Always ends here; the exception is swallowed by the catch below.
                        throw null;
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }
}
