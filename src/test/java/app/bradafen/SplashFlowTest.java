package app.bradafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.jayshreerama.ramramharehar.R;
import com.pesonal.adsdk.SplashRetryState;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import ads.manager.AdCallback;
import ads.manager.AdManager;
import ads.manager.SplashAdFlow;
import melnofen.dreamapp11.orignalscore.IntroOne;
import melnofen.dreamapp11.orignalscore.Privacypolicy;
import melnofen.dreamapp11.orignalscore.QuregaImgeActivity;
import melnofen.dreamapp11.orignalscore.Splash_screen;
import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    /**
     * Saved by offlineSplash so that runFlow can restore the network; it is reset on every
     * offlineSplash call.
     */
    private static NetworkInfo online;
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    @Before
    @After
    public void resetStatics() {
        // AdManager keeps the prefs of the Application it was first made with, and the settings it
        // parses stay in its statics: back to the state of an app with no settings yet.
        AdManager.instance = null;
        AdManager.versionCode = "";
        AdManager.appName = "";
        AdManager.innerClickCount = 0;
        // Only slot 0 of each id array is cleared here.
        AdManager.admobInterstitialIds[0] = "";
        AdManager.admobNativeIds[0] = "";
        MyPreference.nextScreen = "";
    }

    // The splash's config reply (element 25 of the array) is stored as the flags, and with both
    // flags "0" the splash opens IntroOne and closes.
    @Test
    public void configReplyIsStoredAndOpensIntro() throws Exception {
        Splash_screen splash = splash();
        // The handler is called directly, so no request goes out.
        new SplashConfigHandler(splash).onSuccess(200, null, config("0", "0"));

        // quereka_link in config() is stored as "Quregalink".
        assertEquals("market://details?id=promo", MyPreference.preferences.getString("Quregalink", ""));
        // enable_ad_colony_id "1" in config() is what comes back as setad_ICON.
        assertEquals("1", MyPreference.getAdLabelStatus());
        assertEquals(IntroOne.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    // A failed config request, with no reply or with an error page, and a reply that is
    // too short both lead on to IntroOne as a reply with both flags "0" does.
    @Test
    public void failedOrShortConfigOpensIntro() throws Exception {
        Splash_screen splash = splash();
        // Both onFailure forms are covered: the JSONObject one with no reply, and the String one
        // with an error page.
        new SplashConfigHandler(splash).onFailure(0, null, new IOException("offline"), (JSONObject) null);
        assertEquals(IntroOne.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
        splash = splash();
        new SplashConfigHandler(splash).onFailure(500, null, "<html>error</html>", new IOException("500"));
        assertEquals(IntroOne.class.getName(), next(splash));
        splash = splash();
        // One element, far short of the 26 that config() builds.
        new SplashConfigHandler(splash).onSuccess(200, null, new JSONArray().put(new JSONObject()));
        assertEquals(IntroOne.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    // The flag quregaADS "1" opens the promo screen with the route "mainacti" and keeps the splash;
    // google "1" runs checkVersion, whose onComplete opens IntroOne on versionCode "1", Privacypolicy on
    // "2" and nothing on any other value.
    @Test
    public void splashRoutesOnItsFlags() throws Exception {
        Splash_screen splash = splash();
        new SplashConfigHandler(splash).onSuccess(200, null, config("0", "1"));
        assertEquals(QuregaImgeActivity.class.getName(), next(splash));
        assertEquals("mainacti", MyPreference.nextScreen);
        // The promo route does not finish the splash.
        assertFalse(splash.isFinishing());

        splash = offlineSplash();
        new SplashConfigHandler(splash).onSuccess(200, null, config("1", "0"));
        // Offline, checkVersion sends no fetch and opens nothing.
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
        AdManager.versionCode = "3";
        // versionCode "3" matches neither route, so nothing starts.
        splash.callback.onComplete();
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
        AdManager.versionCode = "2";
        splash.callback.onComplete();
        assertEquals(Privacypolicy.class.getName(), next(splash));
        AdManager.versionCode = "1";
        splash.callback.onComplete();
        assertEquals(IntroOne.class.getName(), next(splash));
    }

    // After checkVersion's fetch, the stand-in settings in "response" go through applySettings and
    // SplashAdFlow: the splash app-open ad loads and shows, then onComplete opens IntroOne
    // (app_versionCode "1"). With an update list holding the installed build the splash shows the update
    // dialog instead, whose button opens this app's store page.
    @Test
    public void versionFlowEndsInIntroOrUpdateDialog() throws Exception {
        Splash_screen splash = googleSplash();
        // Nothing opens before the looper runs, because the app-open ad is still loading.
        runFlow(splash, settings(0, 0, "1"));
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(splash.appOpenManager.appOpenAd);
        assertEquals(IntroOne.class.getName(), next(splash));

        splash = googleSplash();
        // "5,1" splits into "5" and "1", so installed build 1 matches and the update dialog shows.
        runFlow(splash, settings(0, 1, "5,1"));
        TextView button = ShadowDialog.getLatestDialog().findViewById(R.id.update);
        assertEquals("Update Now", button.getText().toString());
        button.performClick();
        Intent store = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE + splash.getPackageName(), store.getDataString());
    }

    // The choice made in applySettings. Redirect status 1 wins over an update and names the new app's
    // store page; an update needs both the status and the installed build (1) in the list, whose entries
    // are not trimmed; otherwise onComplete. EXTRA_DATA is handed over first.
    @Test
    public void applySettingsChoosesRedirectUpdateOrComplete() throws Exception {
        Splash_screen splash = splash();
        // Both statuses are 1 and redirect wins; "response" comes first every time.
        assertEquals("[response, redirect " + STORE + "com.example.newapp]", apply(splash, settings(1, 1, "1"), 1));
        // "5, 1" holds " 1" with a space, which does not equal "1", so no update is offered.
        assertEquals("[response, complete]", apply(splash, settings(0, 1, "5, 1"), 1));
        assertEquals("[response, complete]", apply(splash, settings(0, 0, "1"), 1));
    }

    /**
     * A splash that has not sent its own config request: that request goes to a hidden address, ""
     * here, and fails, which would lead the splash on to IntroOne at a time no test controls.
     */
    private static Splash_screen splash() {
        // Only built: onCreate is never run, so no config request is sent.
        return Robolectric.buildActivity(Splash_screen.class).get();
    }

    private static String next(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * A splash whose config turned google "1" on while offline: checkVersion kept the splash's callback
     * and sent no settings fetch (no settings server runs in tests).
     */
    private static Splash_screen googleSplash() throws Exception {
        Splash_screen splash = offlineSplash();
        new SplashConfigHandler(splash).onSuccess(200, null, config("1", "0"));
        return splash;
    }

    private static Splash_screen offlineSplash() {
        Splash_screen splash = splash();
        ConnectivityManager cm = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
        online = cm.getActiveNetworkInfo();
        // A null active network is what makes the splash count as offline.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        return splash;
    }

    /** What checkVersion does once its fetch has ended, with the settings it stored, for build 1. */
    private static void runFlow(Splash_screen splash, String settings) {
        ConnectivityManager cm = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Back online before the flow runs, since checkVersion's fetch has already ended.
        Shadows.shadowOf(cm).setActiveNetworkInfo(online);
        splash.getSharedPreferences(splash.getPackageName(), Context.MODE_PRIVATE).edit().putString("response", settings).commit();
        SplashRetryState state = new SplashRetryState();
        state.activity = splash;
        state.context = splash;
        state.callback = splash.callback;
        state.appOpenId = "";
        // Build 1 is the installed build that the update lists are compared against.
        AdManager.getInstance(splash).applySettings(new SplashAdFlow(state), 1);
    }

    private static String apply(Activity activity, String settings, int version) {
        activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit().putString("response", settings).commit();
        List<String> calls = new ArrayList<>();
        AdManager.getInstance(activity).applySettings(new AdCallback() {
            public void onComplete() { calls.add("complete"); }
            public void onRedirect(String url) { calls.add("redirect " + url); }
            public void onReload() { calls.add("reload"); }
            public void onUpdate(String url) { calls.add("update " + url); }
            public void onResponse(JSONObject data) { calls.add("response"); }
        }, version);
        return calls.toString();
    }

    /** The stand-in settings file with the redirect and update statuses and the update list set. */
    private static String settings(int redirect, int update, String versions) throws Exception {
        JSONObject root = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/ad-settings/ad_settings.json")), "UTF-8"));
        // app_newPackageName is what the redirect URL ends with.
        root.getJSONObject("APP_SETTINGS").put("app_redirectOtherAppStatus", redirect)
                .put("app_updateAppDialogStatus", update).put("app_versionCode", versions).put("app_newPackageName", "com.example.newapp");
        return root.toString();
    }

    /** The splash config reply: 26 elements, the flags in the last. */
    private static JSONArray config(String google, String qurega) throws Exception {
        JSONArray array = new JSONArray();
        // Elements 0 to 24 are empty; the flags sit in element 25.
        for (int i = 0; i < 25; i++) {
            array.put(new JSONObject());
        }
        return array.put(new JSONObject().put("enable_google_admob_id", google).put("enable_quereka_link", qurega)
                .put("quereka_link", "market://details?id=promo").put("enable_appnext_id", "0")
                .put("google_admob_app_id", "").put("enable_ad_colony_id", "1").put("enable_chartboost_id", "0"));
    }
}
