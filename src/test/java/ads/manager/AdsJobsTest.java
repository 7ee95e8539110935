package ads.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jayshreerama.ramramharehar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import melnofen.dreamapp11.orignalscore.AppOpenManager;
import melnofen.dreamapp11.orignalscore.Exitscreen;
import melnofen.dreamapp11.orignalscore.IntroOne;
import melnofen.dreamapp11.orignalscore.Privacypolicy;
import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {
    /**
     * A new test instance is made for each test method, so the count always starts at 0.
     */
    private int closed;

    /**
     * Runs both before and after, so a failing test does not leave its settings to the next one.
     */
    @Before
    @After
    public void resetAds() {
        // AdManager keeps the prefs of the Application it was first made with, and the settings it
        // parses stay in its statics: back to the state of an app with no settings yet.
        AdManager.instance = null;
        AdManager.appName = "";
        AdManager.adShowStatus = 1;
        AdManager.innerClickCount = 0;
        AdManager.interstitialCounter = -1;
        AdManager.admobLoadType = 0;
        // Five empty slots, the shape that the rotation test fills in part.
        AdManager.admobInterstitialIds = new String[]{"", "", "", "", ""};
        AdManager.admobNativeIds = new String[]{"", "", "", "", ""};
        AdManager.customAds.clear();
    }

    // With ads on and the stand-in settings stored (app_name "yes"), back on the welcome menu
    // runs the interstitial: the progress dialog shows, the ad loads, is shown and dismissed, and only
    // then does the exit screen open.
    @Test
    public void interstitialRunsBeforeTheNextScreen() throws Exception {
        adsOnWithStandInSettings();
        Privacypolicy menu = Robolectric.buildActivity(Privacypolicy.class).setup().get();
        menu.onBackPressed();
        // The main looper has not run yet, so the dialog is up and nothing has started.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(Shadows.shadowOf(menu).getNextStartedActivity());

        // Running the main looper lets the ad load, show and close, and then the exit screen
        // start.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Exitscreen.class.getName(), Shadows.shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    // With a cap of 3 only every third call shows an ad (the first, the fourth); the
    // others close at once. A failed load (empty id) still closes, and ads off close at once.
    @Test
    public void interstitialFrequencyCap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager manager = AdManager.getInstance(activity);
        AdManager.AdClosedListener listener = () -> closed++;
        // Counts after each call: call 0 shows an ad (0, then 1 once idle), calls 1 and 2 close at
        // once (2, 3), and call 3 shows again (3, then 4).
        int[] expected = {0, 2, 3, 3};
        for (int call = 0; call < 4; call++) {
            manager.showInterstitial(activity, listener, 3);
            assertEquals(expected[call], closed);
            // Idle after the check, so an ad that was shown closes before the next call.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(4, closed);

        AdManager.adShowStatus = 0;
        // With adShowStatus 0 the listener runs at once, without an idle.
        manager.showInterstitial(activity, listener, 3);
        assertEquals(5, closed);
    }

    // The interstitial id rotates over the filled slots only, starting from the second
    // after the reset that a new manager does.
    @Test
    public void interstitialIdRotation() {
        AdManager.admobInterstitialIds = new String[]{"first", "", "second", "", ""};
        AdManager manager = AdManager.getInstance(Robolectric.buildActivity(Activity.class).setup().get());
        // Slots 0 and 2 are filled; rotation skips slots 1, 3 and 4 and wraps from slot 2 back to
        // slot 0.
        assertEquals("second", manager.getNextAdId(AdManager.ADMOB_NAME, "I"));
        assertEquals("first", manager.getNextAdId(AdManager.ADMOB_NAME, "I"));
        assertEquals("second", manager.getNextAdId(AdManager.ADMOB_NAME, "I"));
    }

    // With ads on ("google" "1") and the stand-in settings stored, IntroOne's native ad slot
    // shows the AdMob native ad, drawn with its headline.
    @Test
    public void nativeAdFillsTheContainer() throws Exception {
        adsOnWithStandInSettings();
        ViewGroup container = introNativeSlot();
        assertTrue(container.getChildAt(0) instanceof NativeAdView);
        assertEquals("Test Ad", ((TextView) container.findViewById(R.id.ad_headline)).getText().toString());
    }

    // With the AdMob native id empty, the next network in the settings'
    // sequence, Facebook, fills the slot; when every network in the sequence fails, the slot stays empty.
    @Test
    public void nativeFallbackFollowsTheSettingsSequence() throws Exception {
        adsOnWithStandInSettings("stand-in-admob-native");
        assertEquals("Test Advertiser", ((TextView) introNativeSlot().findViewById(R.id.native_ad_title)).getText().toString());

        // Both halves run in one test, so the reset is called by hand between them.
        resetAds();
        adsOnWithStandInSettings("stand-in-admob-native", "stand-in-fan-native", "stand-in-startapp");
        assertEquals(0, introNativeSlot().getChildCount());
    }

    // The app-open manager that MyPreference makes tracks the front activity and loads an ad when
    // the app comes to the front; when the user leaves and returns, it shows that ad and, once it is
    // dismissed, loads the next one.
    @Test
    public void appOpenAdShowsOnReturnToTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putString("AppOpenID", "stand-in-admob-app-open").commit();
        AppOpenManager manager = null;
        // Reads the platform's private list of registered callbacks, because MyPreference keeps no
        // reference to the manager.
        for (Object callbacks : ReflectionHelpers.<List<?>>getField(app, "mActivityLifecycleCallbacks")) {
            if (callbacks instanceof AppOpenManager) {
                manager = (AppOpenManager) callbacks;
            }
        }
        IntroOne intro = Robolectric.buildActivity(IntroOne.class).setup().get();
        // The manager follows the activity that was started last.
        assertEquals(intro, manager.currentActivity);

        returnToTheApp();
        // The first return only loads; the ad is shown on the second return.
        AppOpenAd loaded = manager.appOpenAd;
        assertNotNull(loaded);
        returnToTheApp();
        // After the dismiss a new ad has been loaded in place of the one shown.
        assertNotSame(loaded, manager.appOpenAd);
        assertNotNull(manager.appOpenAd);
    }

    /** The splash config's "google" "1" and the settings checkVersion stores, with the given ids emptied. */
    private static void adsOnWithStandInSettings(String... emptiedIds) throws Exception {
        String settings = new String(Files.readAllBytes(Paths.get("stubs/ad-settings/ad_settings.json")), "UTF-8");
        for (String id : emptiedIds) {
            // Only the exact quoted value is replaced, so a longer string that contains the id
            // keeps it.
            settings = settings.replace("\"" + id + "\"", "\"\"");
        }
        // commit is synchronous, so the activity created next already reads these values.
        MyPreference.editor.putString("google", "1").putString("response", settings).commit();
    }

    /** IntroOne's native ad slot once the ad loads have called back. */
    private static ViewGroup introNativeSlot() {
        IntroOne intro = Robolectric.buildActivity(IntroOne.class).setup().get();
        // Idle so the native ad callbacks have run before the slot is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return intro.findViewById(R.id.MainContainer);
    }

    /**
     * The process goes to the background and comes back to the front. Its lifecycle is moved directly:
     * activities of earlier tests in this JVM stay started, so the started count never falls to 0.
     */
    private static void returnToTheApp() {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // Stop and then start, as a real return to the app would do.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
