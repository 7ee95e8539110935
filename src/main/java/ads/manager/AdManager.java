/*
 * Reads ad settings from a JSON string cached in SharedPreferences under "response". It copies
 * them into static fields and back into preferences, then uses them to rotate placement IDs and to
 * show ads from AdMob, Facebook Audience Network, StartApp, Unity and a locally stored custom
 * list. A manager comes from getInstance, whose constructor resets the per-placement rotation
 * counters and parses the settings. applySettings parses again, hands extra data to an AdCallback,
 * and then chooses between redirect, update and a normal start; only a normal start initialises
 * the enabled SDKs. Interstitials are gated by a global flag and a call counter, while native ads
 * walk a queue of networks with AdMob at the head, dropping one entry per attempt.
 */
package ads.manager;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.jayshreerama.ramramharehar.R;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Almost all state is static, so every AdManager instance and every listener handed a manager
 * share the same settings, IDs and counters; only adQueue, the two native ID fields,
 * progressDialog and modifiedList belong to the instance.
 */
@SuppressWarnings("ALL")
public class AdManager {

    /**
     * A new dialog is assigned here by each showInterstitial call that gets past its gates; it is
     * public so code that holds this manager can reach it.
     */
    public Dialog progressDialog;

    //    ...........................                Naming Variables                   ................................

    public static String ADMOB_NAME = "Admob";
    /**
     * These names are compared exactly, case included, with getNextAdId's adType and with entries
     * of the comma-separated native platform sequence; the constructor's placement JSON keys use
     * the same spellings.
     */
    public static String FACEBOOK_NAME = "Facebookaudiencenetwork";
    public static String STARTAPP_NAME = "StartApp";
    public static String CUSTOM_NAME = "MyCustomAds";


    /**
     * Replaced on every getInstance call; the native loaders, custom native views and SDK
     * initialisation all use whichever context was passed last.
     */
    public static Context appContext;

    public static String privacyPolicyLink = "";
    //    ....................     1st variable is ads id from server    ..............................
    public static String[] admobBannerIds = new String[]{"", "", "", "", ""};
    /**
     * Each ID array has five slots, and the parsing here only ever writes slot 0. getNextAdId
     * rotates over the non-empty slots only, so with just slot 0 set, every call returns that one
     * ID.
     */
    public static String[] admobInterstitialIds = new String[]{"", "", "", "", ""};
    public static String[] admobNativeIds = new String[]{"", "", "", "", ""};
    public static String[] facebookInterstitialIds = new String[]{"", "", "", "", ""};
    public static String[] facebookBannerIds = new String[]{"", "", "", "", ""};
    public static String[] facebookNativeBannerIds = new String[]{"", "", "", "", ""};
    public static String[] facebookNativeIds = new String[]{"", "", "", "", ""};

    /**
     * An empty value makes applySettings skip initialising that SDK; an empty startAppId also
     * makes loadNextNativeAd skip StartApp.
     */
    public static String startAppId = "";
    public static String unityAppId = "";

    /**
     * A value of 1 enables a network: applySettings initialises only networks at 1, and
     * loadNextNativeAd tries a queued network only when its flag is 1.
     */
    public static int admobShowStatus = 0;
    public static int facebookShowStatus = 0;
    public static int startAppShowStatus = 0;
    public static int unityShowStatus = 0;
    public static int customShowStatus = 0;

    /**
     * A load type of 0 or 2 makes native loads take a rotated ID from getNextAdId instead of the
     * given one; admobLoadType 0 also makes showInterstitial advance the interstitial counter
     * twice.
     */
    public static int admobLoadType = 0;
    public static int facebookLoadType = 0;

    /**
     * When these are 1, applySettings redirects or offers an update instead of completing
     * normally.
     */
    public static int updateDialogStatus = 0;
    public static int redirectOtherAppStatus = 0;
    /**
     * Defaults to 1, so interstitials are allowed before any settings are parsed; a value of 0
     * makes showInterstitial close at once without loading.
     */
    public static int adShowStatus = 1; // app_adShowStatus
    /**
     * The two click counts are only parsed and written back to preferences here.
     */
    public static int mainClickCount = 0; // app_mainClickCntSwAd
    public static int innerClickCount = 0; // app_innerClickCntSwAd

    /**
     * Starts at -1 so that the first increment in showInterstitial gives 0, and 0 % n is 0, which
     * lets the very first call through the frequency gate.
     */
    public static int interstitialCounter = -1;

    /**
     * Filled from the settings and mirrored into preferences under "app_name", "app_logo" and
     * "app_versionCode".
     */
    public static String appName = "";
    public static String appLogo = "";
    public static String versionCode = "";

    // MyCustomAds variables

    public static List<AdItem> customAds = new ArrayList<>();
    /**
     * Chooses which native-capable custom ad to show, taken modulo the number of such ads. It
     * grows only after a custom native view is actually placed, so failed attempts do not skip an
     * ad.
     */
    public static int customNativeIndex = 0;

    /**
     * Created and preloaded by applySettings only when StartApp is enabled and has an ID; it stays
     * null otherwise.
     */
    public static StartAppAd startAppInterstitial;
    /**
     * Set only by getInstance; the constructor is public, though, and any direct construction also
     * replaces the shared statics.
     */
    public static AdManager instance;

    public static InterstitialAd interstitialAd;
    /**
     * Assigned in the constructor; getNextAdId and applySettings read it, so a manager must exist
     * before either is called.
     */
    public static SharedPreferences prefs;

    public static String adId;

    //order in which ads will be loaded
    public ArrayList<String> adQueue = new ArrayList<>();

    // variable for load only single from list
    public String admobNativeId;

    /**
     * loadAdmobNativeAd sets this to slot 0 of the Facebook native IDs; loadNextNativeAd may then
     * replace it with a rotated ID.
     */
    public String facebookNativeId;


    /**
     * Runs once per getInstance singleton. It resets the rotation counters and then parses the
     * cached settings the same way applySettings does, but without the EXTRA_DATA step or any
     * callback.
     */
    public AdManager(Context context) {
        appContext = context;

        // The preference file is named after the app's package. It holds the raw "response", the
        // seven rotation counters and the settings copied out of the JSON.
        prefs = appContext.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String response = prefs.getString("response", "");

        SharedPreferences.Editor prefsEditor = prefs.edit();

        // Resetting all seven counters to 0 restarts ID rotation for each new manager; the first
        // getNextAdId call for a placement then works with count 1.
        prefsEditor.putInt("count_admob_B", 0);
        prefsEditor.putInt("count_admob_I", 0);
        prefsEditor.putInt("count_admob_N", 0);
        prefsEditor.putInt("count_facebook_B", 0);
        prefsEditor.putInt("count_facebook_NB", 0);
        prefsEditor.putInt("count_facebook_I", 0);
        prefsEditor.putInt("count_facebook_N", 0);

        // commit writes synchronously, so the reset counters are stored before any parsing or ID
        // lookup reads them.
        prefsEditor.commit();

        // With no cached response, every static keeps its declared default, for example
        // adShowStatus 1 and all IDs empty.
        if (!response.isEmpty()) {
            // A missing key or a wrong value type throws, and the catch ends parsing at that
            // point. Fields already assigned keep their new values, and later fields keep whatever
            // they held before.
            try {

                JSONObject jsonRootObject = new JSONObject(response);

                //Get the instance of JSONObject & JSONArray based on requres
                JSONObject jsonObject = jsonRootObject.getJSONObject("APP_SETTINGS");


                // Admin Panel Account Link
                String accountLink = jsonObject.getString("app_accountLink");

                // Admin Panel Privacy Policy Link
                privacyPolicyLink = jsonObject.getString("app_privacyPolicyLink");


                // Update Application
                updateDialogStatus = jsonObject.getInt("app_updateAppDialogStatus");

                // redirect Other Application
                redirectOtherAppStatus = jsonObject.getInt("app_redirectOtherAppStatus");

                // Dialog Before Ad Appear
                int dialogBeforeAdShow = jsonObject.getInt("app_dialogBeforeAdShow");

                adShowStatus = jsonObject.getInt("app_adShowStatus");

                mainClickCount = jsonObject.getInt("app_mainClickCntSwAd");

                innerClickCount = jsonObject.getInt("app_innerClickCntSwAd");

                // Stored as a boolean: 1 becomes true and any other number becomes false.
                boolean isAppOpenAdEnabled = jsonObject.getInt("app_AppOpenAdStatus") == 1;

                // store to shared pref

                appName = jsonObject.getString("app_name");
                appLogo = jsonObject.getString("app_logo");
                versionCode = jsonObject.getString("app_versionCode");

                // The values are copied into preferences under their JSON key names. The
                // per-format platform sequences and alternate settings are kept only there and are
                // not held in fields, which is why loadAdmobNativeAd reads its sequence from
                // prefs.
                SharedPreferences.Editor editor = prefs.edit();

                editor.putString("app_name", appName);
                editor.putString("app_logo", appLogo);
                editor.putString("app_privacyPolicyLink", privacyPolicyLink);
                editor.putInt("app_updateAppDialogStatus", updateDialogStatus);
                editor.putString("app_versionCode", versionCode);
                editor.putInt("app_redirectOtherAppStatus", redirectOtherAppStatus);
                editor.putString("app_newPackageName", jsonObject.getString("app_newPackageName"));
                editor.putInt("app_adShowStatus", adShowStatus);
                editor.putInt("app_howShowAdInterstitial", jsonObject.getInt("app_howShowAdInterstitial"));
                editor.putString("app_adPlatformSequenceInterstitial", jsonObject.getString("app_adPlatformSequenceInterstitial"));
                editor.putString("app_alernateAdShowInterstitial", jsonObject.getString("app_alernateAdShowInterstitial"));
                editor.putInt("app_howShowAdNative", jsonObject.getInt("app_howShowAdNative"));
                editor.putString("app_adPlatformSequenceNative", jsonObject.getString("app_adPlatformSequenceNative"));
                editor.putString("app_alernateAdShowNative", jsonObject.getString("app_alernateAdShowNative"));
                editor.putInt("app_howShowAdBanner", jsonObject.getInt("app_howShowAdBanner"));
                editor.putString("app_adPlatformSequenceBanner", jsonObject.getString("app_adPlatformSequenceBanner"));
                editor.putString("app_alernateAdShowBanner", jsonObject.getString("app_alernateAdShowBanner"));
                editor.putInt("app_mainClickCntSwAd", mainClickCount);
                editor.putInt("app_innerClickCntSwAd", innerClickCount);
                editor.putBoolean("app_AppOpenAdStatus", isAppOpenAdEnabled);
                editor.commit();


                //******************************** Admob  variables ***************************//

                JSONObject admobObject = jsonRootObject.getJSONObject("PLACEMENT").getJSONObject("Admob");

                admobShowStatus = admobObject.getInt("ad_showAdStatus");


                admobLoadType = admobObject.getInt("ad_loadAdIdsType");

                // admob App id
                String admobAppId = admobObject.getString("AppID");

                // Only the first slot is filled; the other four remain whatever they were, empty
                // by default.
                admobBannerIds[0] = admobObject.getString("Banner1");

                admobInterstitialIds[0] = admobObject.getString("Interstitial1");

                admobNativeIds[0] = admobObject.getString("Native1");


                // The app-open ad ID is kept only in preferences under "AppOpenID".
                SharedPreferences.Editor prefsEditor1 = prefs.edit();

                prefsEditor1.putString("AppOpenID", admobObject.getString("AppOpen1"));
                prefsEditor1.commit();


                //************************   Facebook Ads Variable ***************************//

                JSONObject facebookObject = jsonRootObject.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork");

                facebookShowStatus = facebookObject.getInt("ad_showAdStatus");


                facebookLoadType = facebookObject.getInt("ad_loadAdIdsType");

                facebookBannerIds[0] = facebookObject.getString("Banner1");

                facebookNativeBannerIds[0] = facebookObject.getString("NativeBanner1");

                facebookInterstitialIds[0] = facebookObject.getString("Interstitial1");

                facebookNativeIds[0] = facebookObject.getString("Native1");


                // ********************************* StartApp Advertisements variables ***********************//

                JSONObject startAppObject = jsonRootObject.getJSONObject("PLACEMENT").getJSONObject("StartApp");

                startAppShowStatus = startAppObject.getInt("ad_showAdStatus");

                startAppId = startAppObject.getString("AppID");


                // ********************************* Unity Advertisements variables ***********************//

                JSONObject unityAdsObject = jsonRootObject.getJSONObject("PLACEMENT").getJSONObject("Unity");

                unityShowStatus = unityAdsObject.getInt("ad_showAdStatus");

                unityAppId = unityAdsObject.getString("AppID");

                // ********************************* Custom Advertisements variables ***********************//

                JSONObject customAdsObject = jsonRootObject.getJSONObject("PLACEMENT").getJSONObject("MyCustomAds");

                // Last value parsed; if any earlier placement object is missing, parsing stops
                // before this line and the flag keeps its old value.
                customShowStatus = customAdsObject.getInt("ad_showAdStatus");

            } catch (Exception e) {
            }


        }

    }

    /**
     * appContext is replaced on every call, even when the instance already exists. The
     * constructor, and with it the counter reset and parse, runs only on the first call.
     */
    public static AdManager getInstance(Context context) {
        appContext = context;
        if (instance == null)
            instance = new AdManager(context);

        return instance;
    }


    /**
     * The next Ads Id is calculated on the basis on counter variables counter is incremented every when ad created
     * eg. when we get a native ads the value of count_admob_N is first plus one and then
     * set in shared prefs and then get id according to the value of the variable count_admob_N*/


    public final String getNextAdId(String adType, String placementType) {
        // admob banner
        // admob interstitial
        // admob native
        // facebook banner
        // facebook native banner
        // facebook interstitial
        // facebook native

        SharedPreferences.Editor editor = prefs.edit();

        // Each call adds one to the stored counter for that network and placement and returns an
        // ID chosen by that count. An adType or placementType that matches no branch leaves count
        // at 0 and the array all empty, so the result is "".
        int count = 0;
        // This all-empty default is what makes an unknown type return "".
        String[] arr = {"", "", "", "", ""};
        if (adType.equals(ADMOB_NAME)) {
            if (placementType.equals("B")) {
                count = prefs.getInt("count_admob_B", 0) + 1;
                editor.putInt("count_admob_B", count);
                arr = admobBannerIds;
            } else if (placementType.equals("I")) {
                count = prefs.getInt("count_admob_I", 0) + 1;
                editor.putInt("count_admob_I", count);
                arr = admobInterstitialIds;
            } else if (placementType.equals("N")) {
                count = prefs.getInt("count_admob_N", 0) + 1;
                editor.putInt("count_admob_N", count);
                arr = admobNativeIds;
            }

        } else if (adType.equals(FACEBOOK_NAME)) {
            if (placementType.equals("B")) {
                count = prefs.getInt("count_facebook_B", 0) + 1;
                editor.putInt("count_facebook_B", count);
                arr = facebookBannerIds;
            } else if (placementType.equals("I")) {
                count = prefs.getInt("count_facebook_I", 0) + 1;
                editor.putInt("count_facebook_I", count);
                arr = facebookInterstitialIds;
            } else if (placementType.equals("N")) {
                count = prefs.getInt("count_facebook_N", 0) + 1;
                editor.putInt("count_facebook_N", count);
                arr = facebookNativeIds;
            } else if (placementType.equals("NB")) {
                count = prefs.getInt("count_facebook_NB", 0) + 1;
                editor.putInt("count_facebook_NB", count);
                arr = facebookNativeBannerIds;
            }
        }
        // commit runs even when no branch matched, so nothing changes in that case.
        editor.commit();

        // Empty slots are skipped, so the rotation runs only over IDs that are actually set; the
        // list never holds more than five entries.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < arr.length; i++) {
            if (!arr[i].isEmpty())
                list.add(arr[i]);
        }

        String nextId = "";
        // The index is count modulo the number of set IDs. For example, with two IDs set, counts
        // 1, 2 and 3 pick list indexes 1, 0 and 1. With one ID, every count picks index 0; with
        // none, the result is "".
        if (list.size() == 0)
            nextId = "";
        else if (count % list.size() == 0)
            nextId = list.get(0);
        else if (count % list.size() == 1)
            nextId = list.get(1);
        else if (count % list.size() == 2)
            nextId = list.get(2);
        else if (count % list.size() == 3)
            nextId = list.get(3);
        else if (count % list.size() == 4)
            nextId = list.get(4);

        return nextId;
    }


    /**
     * Apply the settings from the server and retrieved from shared prefs
     *
     * @param applySettingsCallback applySettingsCallback object for overide the functions*/


    public void applySettings(AdCallback applySettingsCallback, int versionCode) {

        // Empty response skips everything below, including onComplete, so the callback gets no call
        // at all.
        String response = prefs.getString("response", "");

        // Resets the rotation counters just as the constructor does, then reparses the same cached
        // response. The branch below then either redirects, offers an update, or completes and
        // initialises the enabled SDKs, all using the field values in place after parsing.
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putInt("count_admob_B", 0);
        prefsEditor.putInt("count_admob_I", 0);
        prefsEditor.putInt("count_admob_N", 0);
        prefsEditor.putInt("count_facebook_B", 0);
        prefsEditor.putInt("count_facebook_NB", 0);
        prefsEditor.putInt("count_facebook_I", 0);
        prefsEditor.putInt("count_facebook_N", 0);

        prefsEditor.commit();

        if (!response.isEmpty()) {
            try {

                // Parsing follows the constructor's steps and stops at the first missing key in
                // the same way; the redirect and update choice after the catch still runs with
                // whatever values were set.
                JSONObject jsonRootObject = new JSONObject(response);

                //Get the instance of JSONObject & JSONArray based on requres
                JSONObject jsonObject = jsonRootObject.getJSONObject("APP_SETTINGS");


                // Admin Panel Account Link
                String accountLink = jsonObject.getString("app_accountLink");

                // Admin Panel Privacy Policy Link
                privacyPolicyLink = jsonObject.getString("app_privacyPolicyLink");


                // Update Application
                updateDialogStatus = jsonObject.getInt("app_updateAppDialogStatus");

                // redirect Other Application
                redirectOtherAppStatus = jsonObject.getInt("app_redirectOtherAppStatus");

                // Dialog Before Ad Appear
                int dialogBeforeAdShow = jsonObject.getInt("app_dialogBeforeAdShow");

                adShowStatus = jsonObject.getInt("app_adShowStatus");

                mainClickCount = jsonObject.getInt("app_mainClickCntSwAd");

                innerClickCount = jsonObject.getInt("app_innerClickCntSwAd");

                boolean isAppOpenAdEnabled = jsonObject.getInt("app_AppOpenAdStatus") == 1;

                // store to shared pref

                appName = jsonObject.getString("app_name");
                appLogo = jsonObject.getString("app_logo");
                // The field is qualified because the int parameter versionCode shadows it. The
                // field holds the server's comma-separated string, while the parameter is the
                // running app's version code checked further down.
                AdManager.versionCode = jsonObject.getString("app_versionCode");

                SharedPreferences.Editor editor = prefs.edit();

                editor.putString("app_name", appName);
                editor.putString("app_logo", appLogo);
                editor.putString("app_privacyPolicyLink", privacyPolicyLink);
                editor.putInt("app_updateAppDialogStatus", updateDialogStatus);
                editor.putString("app_versionCode", AdManager.versionCode);
                editor.putInt("app_redirectOtherAppStatus", redirectOtherAppStatus);
                editor.putString("app_newPackageName", jsonObject.getString("app_newPackageName"));
                editor.putInt("app_adShowStatus", adShowStatus);
                editor.putInt("app_howShowAdInterstitial", jsonObject.getInt("app_howShowAdInterstitial"));
                editor.putString("app_adPlatformSequenceInterstitial", jsonObject.getString("app_adPlatformSequenceInterstitial"));
                editor.putString("app_alernateAdShowInterstitial", jsonObject.getString("app_alernateAdShowInterstitial"));
                editor.putInt("app_howShowAdNative", jsonObject.getInt("app_howShowAdNative"));
                editor.putString("app_adPlatformSequenceNative", jsonObject.getString("app_adPlatformSequenceNative"));
                editor.putString("app_alernateAdShowNative", jsonObject.getString("app_alernateAdShowNative"));
                editor.putInt("app_howShowAdBanner", jsonObject.getInt("app_howShowAdBanner"));
                editor.putString("app_adPlatformSequenceBanner", jsonObject.getString("app_adPlatformSequenceBanner"));
                editor.putString("app_alernateAdShowBanner", jsonObject.getString("app_alernateAdShowBanner"));
                editor.putInt("app_mainClickCntSwAd", mainClickCount);
                editor.putInt("app_innerClickCntSwAd", innerClickCount);
                editor.putBoolean("app_AppOpenAdStatus", isAppOpenAdEnabled);
                // commit writes synchronously, so the redirect and update checks below can read
                // these values back from prefs.
                editor.commit();


                //******************************** Admob  variables ***************************//

                JSONObject admobObject = jsonRootObject.getJSONObject("PLACEMENT").getJSONObject("Admob");

                admobShowStatus = admobObject.getInt("ad_showAdStatus");


                admobLoadType = admobObject.getInt("ad_loadAdIdsType");

                // admob App id
                String admobAppId = admobObject.getString("AppID");

                admobBannerIds[0] = admobObject.getString("Banner1");

                admobInterstitialIds[0] = admobObject.getString("Interstitial1");

                admobNativeIds[0] = admobObject.getString("Native1");


                SharedPreferences.Editor prefsEditor1 = prefs.edit();

                prefsEditor1.putString("AppOpenID", admobObject.getString("AppOpen1"));
                prefsEditor1.commit();


                //************************   Facebook Ads Variable ***************************//

                JSONObject facebookObject = jsonRootObject.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork");

                facebookShowStatus = facebookObject.getInt("ad_showAdStatus");


                facebookLoadType = facebookObject.getInt("ad_loadAdIdsType");

                facebookBannerIds[0] = facebookObject.getString("Banner1");

                facebookNativeBannerIds[0] = facebookObject.getString("NativeBanner1");

                facebookInterstitialIds[0] = facebookObject.getString("Interstitial1");

                facebookNativeIds[0] = facebookObject.getString("Native1");


                // ********************************* StartApp Advertisements variables ***********************//

                JSONObject startAppObject = jsonRootObject.getJSONObject("PLACEMENT").getJSONObject("StartApp");

                startAppShowStatus = startAppObject.getInt("ad_showAdStatus");

                startAppId = startAppObject.getString("AppID");


                // ********************************* Unity Advertisements variables ***********************//

                JSONObject unityAdsObject = jsonRootObject.getJSONObject("PLACEMENT").getJSONObject("Unity");

                unityShowStatus = unityAdsObject.getInt("ad_showAdStatus");

                unityAppId = unityAdsObject.getString("AppID");

                // ********************************* Custom Advertisements variables ***********************//

                JSONObject customAdsObject = jsonRootObject.getJSONObject("PLACEMENT").getJSONObject("MyCustomAds");

                customShowStatus = customAdsObject.getInt("ad_showAdStatus");


                // *******************************  Extra Data Variables Set ***************************//

                try {
                    // The inner try keeps a missing or bad EXTRA_DATA from aborting anything; the
                    // error is only logged, and everything parsed before it keeps its values.
                    JSONObject extraDataObject = jsonRootObject.getJSONObject("EXTRA_DATA");

                    // ...........................   Call another method to check it ...............................
                    applySettingsCallback.onResponse(extraDataObject);

                    Log.e("EXTRA_DATA", jsonRootObject.getJSONObject("EXTRA_DATA").toString());
                } catch (Exception e) {
                    Log.e("extradata_error", e.getMessage());
                }

            } catch (Exception e) {
            }

            /**
             * now force update app
             */


            // ******************************** Redirect to Any Other NEW Application.... Using Package Name

            if (redirectOtherAppStatus == 1) {
                // The redirect link uses the package name stored by the parse above, or "" if none
                // was ever stored. This branch skips the update check, onComplete and all SDK
                // initialisation.
                String newPackageName = prefs.getString("app_newPackageName", "");
                applySettingsCallback.onRedirect("https://play.google.com/store/apps/details?id=" + newPackageName);
            } else {
                // update dialog

                boolean updateStatus = false;
                // An update is offered only when both the parsed field and the stored preference
                // are 1 and the running version code is listed.
                if (updateDialogStatus == 1) {
                    if (prefs.getInt("app_updateAppDialogStatus", 0) == 1) {
                        String strVerCode = prefs.getString("app_versionCode", "");
                        // The stored value is split on commas with no trimming. For example,
                        // "12,13" gives ["12", "13"], while "12, 13" gives " 13", which would not
                        // match 13.
                        String[] verCodeList = strVerCode.split(",");
                        try {
                            List<String> list = Arrays.asList(verCodeList);
                            // Here versionCode is the int parameter turned into a string. With the
                            // stored "12,13" and a parameter of 13, "13" is found, so the update
                            // path is taken.
                            if (list.contains(versionCode + ""))
                                updateStatus = true;
                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                    }
                }

                if (updateStatus) {

                    String strLink = "https://play.google.com/store/apps/details?id=" + appContext.getPackageName();

                    // The update link points to this app's own package in the store; no SDK is
                    // initialised on this path.
                    applySettingsCallback.onUpdate(strLink);
                } else {
                    // onComplete is called before any SDK is initialised below, so code that runs
                    // inside it sees the SDKs not yet set up.
                    applySettingsCallback.onComplete();


                    if (admobShowStatus == 1) {
                        // Initialisation is started only for AdMob enabled with flag 1;
                        // EmptyInitListener receives the completion callback.
                        MobileAds.initialize(appContext, new EmptyInitListener());
                    }

                    if (facebookShowStatus == 1) {
                        AudienceNetworkAds.initialize(appContext);

                        // A test device is registered in Audience Network's settings whenever that
                        // network is enabled.
                        AdSettings.addTestDevice("HASHED ID");
                    }


                    if (startAppShowStatus == 1) {
                        if (!startAppId.isEmpty()) {
                            // StartApp needs both the flag and a non-empty app ID. Its splash is
                            // disabled, and an interstitial is preloaded in automatic mode and
                            // kept in startAppInterstitial.
                            StartAppSDK.init(appContext, startAppId, false);

                            StartAppAd.disableSplash();
                            startAppInterstitial = new StartAppAd(appContext);
                            startAppInterstitial.loadAd(StartAppAd.AdMode.AUTOMATIC);
                        }

                    }

                    if (unityShowStatus == 1) {
                        if (!unityAppId.isEmpty()) {
                            // Unity is initialised only with the flag set and a non-empty game ID.
                            UnityAds.initialize(appContext, unityAppId);
                        }
                    }
                }
            }
        }
    }


    /**
     * Show the google admob interstitial ad
     *
     * @param activity activity to show ad
     * @param listener adclosedListener listener for ad callback*/

    public void showInterstitial(Context activity, AdClosedListener listener, int showAdCnt) {

        // The counter grows on every call, even when ads are off or the call is skipped, so the
        // frequency gate counts all requests, not only shown ads.
        interstitialCounter++;

        // With ads globally off, the listener is told the ad closed at once, so the caller
        // continues as if an ad had been dismissed.
        if (adShowStatus == 0) {
            if (listener != null) {
                listener.onAdClosed();
            }
            return;
        }

        // A showAdCnt of 0 turns the gate off, so every call loads an ad. Otherwise only counter
        // values divisible by showAdCnt pass: with 3, the calls giving 0, 1, 2, 3 load on 0 and 3
        // and close at once on 1 and 2.
        if (showAdCnt != 0) {
            if (interstitialCounter % showAdCnt != 0) {
                if (listener != null) {
                    listener.onAdClosed();
                }
                return;
            }
        }

        // The dialog cannot be cancelled by the user and is not dismissed in this method;
        // AdShowCallback receives this manager, the listener and the activity.
        progressDialog = new Dialog(activity);

        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View view = layoutInflater.inflate(R.layout.ad_progress_dialog, null);

        progressDialog.setContentView(view);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The first call already advances the interstitial counter. When admobLoadType is 0 it
        // advances a second time, and the ID chosen at that second step is used.
        String adId = getNextAdId(ADMOB_NAME, "I");
        if (admobLoadType == 0) {
            adId = getNextAdId(ADMOB_NAME, "I");
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, and its outcome goes to AdShowCallback. An empty ID is passed
        // as it is.
        InterstitialAd.load(activity, adId, adRequest, new AdShowCallback(this, listener, activity));
    }

    /**
     * Load an AdMob native ad into the container
     *
     * @param viewGroup container to contain view of ad
     * @param adFormat  adFormat to fit ad w h accordingly*/

    public void loadAdmobNativeAd(final ViewGroup viewGroup, String adId, String adFormat) {

        // The given ID is stored on the instance so that loadNextNativeAd can rotate it later. The
        // Facebook native ID starts from slot 0.
        admobNativeId = adId;
        facebookNativeId = facebookNativeIds[0];

        // The networks to fall back on, in the settings' order; AdMob, tried now, is the head.
        adQueue = new ArrayList<>(Arrays.asList(prefs.getString("app_adPlatformSequenceNative", "").split(",")));
        // Arrays.asList is wrapped in an ArrayList because the fixed-size list it returns cannot
        // remove or add. remove drops only the first "Admob". For example,
        // "Facebookaudiencenetwork,Admob,StartApp" becomes [Admob, Facebookaudiencenetwork,
        // StartApp]. An empty sequence gives [Admob, ""], and the "" entry matches no network, so
        // loadNextNativeAd simply drops it.
        adQueue.remove(ADMOB_NAME);
        adQueue.add(0, ADMOB_NAME);

        // The string "random" or a load type of 0 or 2 replaces the given ID with a rotated one.
        // An empty given ID stays empty and is passed to the loader as it is.
        if (admobLoadType == 0 || admobLoadType == 2 || admobNativeId.equals("random")) {
            if (!admobNativeId.isEmpty()) {
                admobNativeId = getNextAdId(ADMOB_NAME, "N");
            }
        }

        // Both listeners receive this manager and the container, so they can fill the container or
        // continue through this manager's queue.
        AdmobNativeSizeLoader adListener = new AdmobNativeSizeLoader(AdManager.this, adFormat, viewGroup);

        AdmobFailureHandler failureListener = new AdmobFailureHandler(AdManager.this, viewGroup);

        // The loader is built with the shared appContext, not with the container's own context.
        AdLoader adLoader = new AdLoader.Builder(appContext, admobNativeId).forNativeAd(adListener).withAdListener(failureListener).build();

        adLoader.loadAd(new AdRequest.Builder().build());


    }


    private ArrayList<AdItem> modifiedList = new ArrayList<>();


    /**
     * load the next native ad when one ad failed to load the next ad load on the basis of
     * adform adplatform measured inprefs
     *
     * @param viewGroup container to contain view of ad
     * @param adFormat  adFormat to fit ad w h accordingly*/

    public final void loadNextNativeAd(ViewGroup viewGroup, String adFormat) {

        // The queue head is the network that was just tried. Each call removes it and tries the
        // new head; every recursive call removes one more entry, so the walk ends once the queue
        // is empty, leaving the container untouched if nothing was attempted.
        if (adQueue.size() != 0) {
            adQueue.remove(0);

            if (adQueue.size() != 0) {

                // A network is attempted only when it is at the head and its flag is 1. A disabled
                // or unknown entry falls through to the final else, which recurses and drops it.
                if (adQueue.get(0).equals(ADMOB_NAME) && admobShowStatus == 1) {

                    // admobNativeId still holds the value from loadAdmobNativeAd or an earlier
                    // rotation; an empty value is never rotated and so leads to a skip.
                    if (admobLoadType == 0 || admobLoadType == 2 || admobNativeId.equals("random")) {
                        if (!admobNativeId.isEmpty()) {
                            admobNativeId = getNextAdId(ADMOB_NAME, "N");
                        }
                    }

                    if (admobNativeId.isEmpty()) {
                        // Skipping recurses with an empty adFormat, so any later AdMob load in
                        // this walk gets "" instead of the caller's format.
                        loadNextNativeAd(viewGroup, "");
                    } else if (admobShowStatus == 0) {
                        loadNextNativeAd(viewGroup, "");
                    } else {

                        // The AdMob listeners used here are a different pair from the ones used in
                        // loadAdmobNativeAd, and they also receive this manager and the container.
                        AdmobNativeLoader adListener = new AdmobNativeLoader(AdManager.this, adFormat, viewGroup);

                        AdmobFailureListener failureListener = new AdmobFailureListener(AdManager.this, viewGroup);

                        AdLoader adLoader = new AdLoader.Builder(appContext, admobNativeId).forNativeAd(adListener).withAdListener(failureListener).build();

                        adLoader.loadAd(new AdRequest.Builder().build());

                    }
                } else if (adQueue.get(0).equals(FACEBOOK_NAME) && facebookShowStatus == 1) {

                    // Rotation for Facebook follows the same rule as for AdMob, using
                    // facebookLoadType and the Facebook native counter.
                    if (facebookLoadType == 0 || facebookLoadType == 2 || facebookNativeId.equals("random")) {
                        if (!facebookNativeId.isEmpty()) {
                            facebookNativeId = getNextAdId(FACEBOOK_NAME, "N");
                        }
                    }

                    // load facebook native ad
                    if (facebookNativeId.isEmpty()) {
                        loadNextNativeAd(viewGroup, "");
                    } else if (facebookShowStatus == 0) {
                        loadNextNativeAd(viewGroup, "");
                    } else {

                        NativeAd nativeAd = new NativeAd(appContext, facebookNativeId);
                        // The listener is given the NativeAd itself as well as the container and
                        // this manager.
                        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new FacebookNativeAdListener(this, viewGroup, nativeAd)).build());

                    }

                } else if (adQueue.get(0).equals(STARTAPP_NAME) && startAppShowStatus == 1) {
                    // load StartApp native ad

                    if (startAppId.isEmpty()) {
                        loadNextNativeAd(viewGroup, "");
                    } else if (startAppShowStatus == 0) {
                        loadNextNativeAd(viewGroup, "");
                    } else {
                        final StartAppNativeAd startAppNativeAd = new StartAppNativeAd(appContext);
                        StartAppNativeListener nativeAdListener = new StartAppNativeListener(AdManager.this, startAppNativeAd, viewGroup);

                        // Bitmaps are downloaded automatically, and a primary image size is
                        // requested through the preferences.
                        NativeAdPreferences nativeAdPreferences = new NativeAdPreferences()
                                .setAutoBitmapDownload(true)
                                .setPrimaryImageSize(4);

                        startAppNativeAd.loadAd(nativeAdPreferences, nativeAdListener);
                    }

                } else if (adQueue.get(0).equals(CUSTOM_NAME) && customShowStatus == 1) {

                    // customAds is static, so the stored list is parsed only while it is empty;
                    // once filled, it is reused on every later call in the process.
                    if (customAds.size() == 0) {
                        customAds = new ArrayList<>();

                        SharedPreferences mPrefs = appContext.getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
                        try {

                            // A missing "Advertise_List" yields "", which is not a valid array and
                            // throws JSONException. The catch then leaves customAds empty, or
                            // holding the items parsed before a bad entry.
                            JSONArray adJsonArray = new JSONArray(mPrefs.getString("Advertise_List", ""));

                            for (int i = 0; i < adJsonArray.length(); i++) {

                                JSONObject adJsonObject = adJsonArray.getJSONObject(i);

                                AdItem adItem = new AdItem();

                                int ad_id = adJsonObject.getInt("ad_id");
                                adItem.appName = adJsonObject.getString("app_name");
                                // The link field receives the app's package name from the entry.
                                adItem.link = adJsonObject.getString("app_packageName");
                                adItem.logo = adJsonObject.getString("app_logo");
                                adItem.banner = adJsonObject.getString("app_banner");
                                adItem.shortDescription = adJsonObject.getString("app_shortDecription");
                                adItem.rating = adJsonObject.getString("app_rating");
                                adItem.download = adJsonObject.getString("app_download");
                                adItem.adFormat = adJsonObject.getString("app_AdFormat");

                                customAds.add(adItem);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }


                    // Only ads whose comma-separated format list has the exact token "Native" are
                    // kept. For example, "Banner,Native" matches, but "Banner, Native" does not,
                    // because of the leading space.
                    List<AdItem> nativeAds = new ArrayList<>();

                    if (customAds.size() != 0)
                        for (int i = 0; i < customAds.size(); i++) {
                            if (!customAds.get(i).adFormat.isEmpty()) {
                                if (Arrays.asList(customAds.get(i).adFormat.split(",")).contains("Native"))
                                    nativeAds.add(customAds.get(i));
                            }
                        }

                    // The chosen index is customNativeIndex modulo the number of native ads. With
                    // 3 native ads and an index of 4, the ad at position 1 is picked.
                    int currentIndex = customNativeIndex;

                    AdItem adItem = null;
                    if (nativeAds.size() == 0)
                        adItem = null;
                    else {
                        for (int i = 0; i <= nativeAds.size(); i++) {
                            if (currentIndex % nativeAds.size() == i)
                                adItem = nativeAds.get(i);
                        }
                    }


                    // No native-capable custom ad means no view is built, and the walk moves on to
                    // the next network.
                    if (adItem != null) {
                        View adView = LayoutInflater.from(appContext).inflate(R.layout.cust_native, viewGroup, false);

                        ImageView adMedia = adView.findViewById(R.id.media_view);
                        ImageView adIcon = adView.findViewById(R.id.icon);
                        TextView adName = adView.findViewById(R.id.primary);
                        TextView adDescription = adView.findViewById(R.id.body);
                        TextView txtRate = adView.findViewById(R.id.txt_rate);
                        TextView txtDownload = adView.findViewById(R.id.txt_download);

                        adName.setText(adItem.appName);
                        adDescription.setText(adItem.shortDescription);
                        txtRate.setText(adItem.rating);
                        txtDownload.setText(adItem.download);

                        View cta = adView.findViewById(R.id.cta);
                        // The call-to-action button opens the ad through OpenLinkClickListener,
                        // while the icon uses AppLinkClickListener; both receive the chosen
                        // AdItem.
                        cta.setOnClickListener(new OpenLinkClickListener(AdManager.this, adItem));

                        // load image
                        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
                        // Only the banner image load reports to GlideLoadListener, which receives
                        // the container; the icon loads without a listener.
                        GlideLoadListener loadListener = new GlideLoadListener(AdManager.this, viewGroup);
                        // replace the request listeners with the single load listener
                        Glide.with(appContext).load(adItem.banner).diskCacheStrategy(cacheStrategy).listener(loadListener).into(adMedia);

                        Glide.with(appContext).load(adItem.logo).diskCacheStrategy(cacheStrategy).into(adIcon);

                        adIcon.setOnClickListener(new AppLinkClickListener(AdManager.this, adItem));

                        // The container's previous contents are replaced right away, while Glide
                        // fills in the images asynchronously.
                        viewGroup.removeAllViews();
                        viewGroup.addView(adView);


                        // Advancing only after a successful placement means the next custom native
                        // call shows the following ad in the rotation.
                        customNativeIndex++;

                    } else {
                        loadNextNativeAd(viewGroup, "");
                    }

                } else {
                    // Unknown or disabled networks recurse with the caller's adFormat kept, unlike
                    // the skip paths above, which pass "".
                    loadNextNativeAd(viewGroup, adFormat);
                }

            }
        }
    }


    /**
     * callback funtion interface for adclosed*/


    public interface AdClosedListener {
        /**
         * showInterstitial calls this directly when ads are off or a call is skipped by the
         * frequency gate, so it can run before showInterstitial returns.
         */
        void onAdClosed();
    }


}
