/*
 * Controls how the splash screen leaves around its app-open ad. It raises
 * SplashActivity.isAdShowing when the ad appears. When the ad is dismissed or fails to show, it
 * posts a delayed start of HomeActivity2 and finishes the splash.
 */
package app.teams;

import android.content.Intent;
import android.os.Handler;

import app.main.HomeActivity2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class SplashAdCallback extends FullScreenContentCallback {
    public final SplashActivity splashActivity;

    public SplashAdCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The ad and the flag are reset before the 500 ms delay, so isAdAvailable() returns false
        // from here on.
        splashActivity.appOpenAd = null;
        SplashActivity.isAdShowing = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(splashActivity, HomeActivity2.class);
                splashActivity.startActivity(intent);
                splashActivity.finish();
            }
        }, 500);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The flag is left as it is because the ad never appeared, and the move waits two seconds
        // instead of 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(splashActivity, HomeActivity2.class);
                splashActivity.startActivity(intent);
                splashActivity.finish();
            }
        }, 2000);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        SplashActivity.isAdShowing = true;
    }
}
