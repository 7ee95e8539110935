/*
 * Splash screen that tries to show an app-open ad before moving on to HomeActivity2. onCreate
 * seeds the theme_count preference, starts the ads SDK and calls loadAd(). If the load fails,
 * HomeActivity2 opens after two seconds. A loaded ad is shown with SplashAdCallback, which moves
 * on once the ad is dismissed or fails to show. isAdAvailable() treats a stored ad as usable for
 * four hours.
 */
package app.teams;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.main.HomeActivity2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.jayshreerama.ramramharehar.R;

import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

import java.util.Date;

public class SplashActivity extends AppCompatActivity {

    /**
     * Static flag shared with MainTeamActivity, which sets it to true; it is cleared here each
     * time the splash is created.
     */
    public static boolean isMainVisible = false;
    /**
     * This flag is separate from AppOpenManager's flag of the same name; SplashAdCallback sets it
     * while the splash ad is on screen.
     */
    public static boolean isAdShowing = false;
    public long loadTimeMillis = 0;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public static String adUnitId;
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback adLoadCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);

        isMainVisible = false;

        preferences = MyPreference.preferences;

        preferencesEditor = preferences.edit();

        // "0" is written only when the key is absent, so later readers find a value; commit()
        // writes synchronously.
        String themeCount = preferences.getString("theme_count", null);
        if (themeCount == null) {
            preferencesEditor.putString("theme_count", "0");
            preferencesEditor.commit();
        }

        adUnitId = "ca-app-pub-3940256099942544/3419835294";

        // Initialization is not awaited: loadAd() runs right away, before this listener fires.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        loadAd();
    }

    public void loadAd() {

        if (isAdAvailable()) {
            return;
        }
        adLoadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // There is no retry: after two seconds the splash opens HomeActivity2 and finishes
                // itself.
                Log.e("onAdFailedToLoad", "loadAdError:--   " + loadAdError);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Intent intent = new Intent(SplashActivity.this, HomeActivity2.class);
                        startActivity(intent);
                        finish();

                    }
                }, 2000);
            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                loadTimeMillis = (new Date()).getTime();
                // Just after the ad is stored, isAdAvailable() is true, so only isAdShowing
                // decides. In the else branch, loadAd() returns at its first check because the
                // fresh ad counts as available.
                if (!isAdShowing && isAdAvailable()) {
                    Log.d("", "Will show ad.");
                    SplashAdCallback fullScreenContentCallback =
                            new SplashAdCallback(SplashActivity.this);
                    appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                    appOpenAd.show(SplashActivity.this);
                } else {
                    Log.d("", "Can not show ad.");
                    loadAd();
                }
            }
        };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(this, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, adLoadCallback);
    }

    public boolean isAdAvailable() {
        // 1000 * 60 * 60 * 4 is 14,400,000 ms, which is four hours. An ad loaded three hours ago
        // passes; one loaded five hours ago fails, and loadAd() then requests a new one.
        return appOpenAd != null && (new Date()).getTime() - loadTimeMillis < 1000 * 60 * 60 * 4;
    }

}
