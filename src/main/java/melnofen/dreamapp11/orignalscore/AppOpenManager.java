/*
 * Shows an app-open ad each time the app's process returns to the foreground. The constructor
 * registers this object for the per-activity callbacks and for the process lifecycle. The activity
 * callbacks keep currentActivity pointing at the last started or resumed activity. The process
 * lifecycle's ON_START reaches onStart, which shows a loaded ad on currentActivity. If no ad is
 * ready, onStart starts loadAd instead, and the loaded ad is stored in appOpenAd for a later
 * start.
 */
package melnofen.dreamapp11.orignalscore;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.bradafen.AppOpenCallback;

import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks
{
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public Activity currentActivity;
    public final MyPreference preference;

    /**
     * This preferences file is named after the package, and its AppOpenID entry supplies the ad
     * unit id, with "no data" as the default.
     */
    public SharedPreferences prefs;
    public static boolean isShowingAd = false;

    public AppOpenManager(MyPreference myApplication, Context context)
    {
        this.prefs = context.getSharedPreferences(myApplication.getPackageName(), Context.MODE_PRIVATE);
        this.preference = myApplication;
        this.preference.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        Log.d("SSSS", "ADOPENID: "+prefs.getString("AppOpenID", "no data"));
    }

    public void loadAd()
    {
        // Do not load an ad if one is already available.
        if (appOpenAd != null)
        {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback()
                {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) { }

                    @Override
                    public void onAdLoaded(AppOpenAd ad)
                    {
                        // Only a successful load fills appOpenAd. A failure leaves it null, so the
                        // next onStart tries again.
                        appOpenAd = ad;
                    }

                };
        // The ad unit id is read again on every load, so a changed AppOpenID value takes effect on
        // the next load.
        AppOpenAd.load(preference, prefs.getString("AppOpenID", "no data"),
                new AdRequest.Builder().build(),  AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart()
    {
        // An ad is shown only when none is already on screen and one has loaded. Otherwise this
        // start triggers a load, so the first foreground start normally shows nothing.
        if (!isShowingAd && appOpenAd != null)
        {
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenCallback appOpenCallback = new AppOpenCallback(this);
            appOpenAd.show(this.currentActivity);
            appOpenAd.setFullScreenContentCallback(appOpenCallback);
        }
        else
        {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle)
    {

    }

    @Override
    public void onActivityStarted(Activity activity)
    {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity)
    {

    }

    @Override
    public void onActivityStopped(Activity activity)
    {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle)
    {

    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
        // Any destroyed activity clears the reference, even one that is not current, until the
        // next start or resume sets it again.
        currentActivity = null;
    }
}
