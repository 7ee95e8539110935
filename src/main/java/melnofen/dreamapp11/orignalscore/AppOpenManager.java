package melnofen.dreamapp11.orignalscore;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import app.bradafen.AppOpenCallback;

import d.p.e_2;
import d.p.h_2;
import d.p.q;
import d.p.r;

import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

import e.f.b.c.a.f_2;
import e.f.b.c.a.l_2;
import e.f.b.c.a.v.a;

import java.util.Date;

/**
 * Keeps at most one loaded app-open ad and tracks the foreground activity it is shown on.
 */
public class AppOpenManager implements h_2, Application.ActivityLifecycleCallbacks
{
    public a appOpenAd = null;
    public a.a_2 loadCallback;
    public Activity currentActivity;
    public final MyPreference preference;

    public SharedPreferences prefs;
    public static boolean isShowingAd = false;

    public AppOpenManager(MyPreference myApplication, Context context)
    {
        // The prefs file is named after the package. loadAd reads AppOpenID from it and falls back
        // to "no data" when the key is unset.
        this.prefs = context.getSharedPreferences( myApplication.getPackageName(), 0);
        this.preference = myApplication;
        this.preference.registerActivityLifecycleCallbacks(this);
        r.i.f.a(this);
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
                new a.a_2()
                {
                    @Override
                    public void a(l_2 loadAdError) { }

                    @Override
                    public void b(a ad)
                    {
                        // Storing the ad is what makes the next onStart show it instead of
                        // starting another load.
                        appOpenAd = ad;
                        Date dateTime = new Date();
                        long dateLong = dateTime.getTime();
                    }

                };
        a.a(preference, prefs.getString("AppOpenID", "no data"),
                new f_2(new f_2.a()),  1,
                loadCallback);
    }

    @q(e_2.a.ON_START)
    public void onStart()
    {
        // An ad is shown only when one is loaded. Otherwise a load starts, so a later start can
        // show it.
        if (!isShowingAd && appOpenAd != null)
        {
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenCallback appOpenCallback = new AppOpenCallback(this);
            appOpenAd.c(this.currentActivity);
            appOpenAd.b(appOpenCallback);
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
        // Both started and resumed record the activity, so onStart has the one in front.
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
        // This is cleared when any activity is destroyed, whichever activity was current.
        currentActivity = null;
    }
}
