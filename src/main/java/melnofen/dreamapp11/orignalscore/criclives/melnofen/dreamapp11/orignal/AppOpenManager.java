/*
 * Keeps one app-open ad cached and shows it when the lifecycle ON_START event reaches onStart. The
 * activity callbacks keep currentActivity pointing at the latest started or resumed activity, and
 * both loading and showing use that reference, so the callbacks must be registered before fetchAd
 * or onStart run. fetchAd stores a loaded ad in appOpenAd and stamps loadTime. isAdAvailable
 * treats an ad older than four hours as gone. onStart shows a usable ad only while
 * SplashActivity.isMainVisible is set and isAdShowing is false; otherwise it requests a new ad.
 */
package melnofen.dreamapp11.orignalscore.criclives.melnofen.dreamapp11.orignal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.teams.AppOpenCallback;
import app.teams.SplashActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public Activity currentActivity;

    public static boolean isAdShowing = false;
    public long loadTime = 0;

    /**
     * Returns early while a fresh ad is cached, so a valid ad is never replaced by a new request.
     */
    public void fetchAd() {
        Log.d("AppOpenManager", "fetchAd in");
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
            }

            // A failed load leaves appOpenAd as it was, so isAdAvailable stays false and the next
            // onStart asks again.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

        };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(currentActivity, SplashActivity.adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public boolean isAdAvailable() {
        // An ad counts only when both checks pass; with loadTime still 0 the age check fails
        // anyway, because the difference from the epoch is far above the limit.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }


    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        // For 4 hours the limit is 4 × 3,600,000 = 14,400,000 ms, so an ad loaded 3 hours ago
        // (10,800,000 ms) still counts and one loaded 5 hours ago does not.
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference whenever any activity is destroyed; the next start or resume sets
        // it again.
        currentActivity = null;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (SplashActivity.isMainVisible) {
            if (!isAdShowing && isAdAvailable()) {
                Log.d("AppOpenManager", "Will show ad.");
                AppOpenCallback fullScreenContentCallback =
                        new AppOpenCallback(this);
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                // The ad is shown over whichever activity was started or resumed last.
                appOpenAd.show(currentActivity);
            } else {
                Log.d("AppOpenManager", "Can not show ad.");
                fetchAd();
            }

        }
        Log.d("AppOpenManager", "onStart");
    }
}
