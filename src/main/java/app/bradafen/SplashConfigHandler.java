/*
 * Handles the startup config reply for the splash screen and decides which screen comes next. On
 * success it reads one config object from the returned JSON array and commits seven of its strings
 * to MyPreference. It then branches on the ad and promo flags. With the ad flag set, it asks the
 * splash screen to check the app version, and the AdCallback either moves on or shows a blocking
 * update or install dialog. Any failed request, and any config that cannot be read, ends with the
 * splash screen opening IntroOne and finishing.
 */
package app.bradafen;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.jayshreerama.ramramharehar.R;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import ads.manager.AdCallback;
import ads.manager.AdManager;

import melnofen.dreamapp11.orignalscore.IntroOne;
import melnofen.dreamapp11.orignalscore.Privacypolicy;
import melnofen.dreamapp11.orignalscore.QuregaImgeActivity;
import melnofen.dreamapp11.orignalscore.Splash_screen;
import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashConfigHandler extends JsonHttpResponseHandler {
    public final Splash_screen splashScreen;
    public SplashConfigHandler(Splash_screen splashScreen) {
        this.splashScreen = splashScreen;
    }

    /**
     * This is the failure callback for a plain-text body. It forwards to the JSONObject overload,
     * so both kinds of failure end the same way.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        onFailure(statusCode, headers, throwable, (JSONObject) null);
    }

    /**
     * A failed request (no network, or a server error) leaves the splash for IntroOne, as a config
     * with both flags "0" does.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        // The splash screen opens IntroOne and finishes, so it is not left on screen after an
        // error.
        splashScreen.startActivity(new Intent(splashScreen, IntroOne.class));
        splashScreen.finish();
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        super.onSuccess(statusCode, headers, response);
        try {
            // The config must be the 26th element (index 25) of the array. A shorter array or a
            // missing key throws JSONException, and the splash goes on as for a failed request.
            JSONObject temp = response.getJSONObject(25);
            String google = temp.getString("enable_google_admob_id");
            // commit() writes synchronously before returning, so each value is saved before the
            // flag checks below run.
            MyPreference.editor.putString("google", google).commit();
            String QUREGAADS = temp.getString("enable_quereka_link");
            MyPreference.editor.putString("quregaADS", QUREGAADS).commit();
            String Quregalink = temp.getString("quereka_link");
            MyPreference.editor.putString("Quregalink", Quregalink).commit();
            String autoads = temp.getString("enable_appnext_id");
            MyPreference.editor.putString("autoads", autoads).commit();
            // Server keys and stored keys do not match by name. These lines are the only mapping
            // between them. For example, google_admob_app_id is saved as autoadlink, and
            // enable_chartboost_id is saved as fistbuttonopenlink.
            String autoadlink = temp.getString("google_admob_app_id");
            MyPreference.editor.putString("autoadlink", autoadlink).commit();
            String setad_ICON = temp.getString("enable_ad_colony_id");
            MyPreference.editor.putString("setad_ICON", setad_ICON).commit();
            String fistbuttonopenlink = temp.getString("enable_chartboost_id");
            MyPreference.editor.putString("fistbuttonopenlink", fistbuttonopenlink).commit();

            if (MyPreference.getAdStatus().equals("1")) {
                PackageManager packageManager = splashScreen.getPackageManager();
                // The version code stays 0 if this app's package info cannot be found.
                int versionCode = 0;
                try {
                    versionCode = packageManager.getPackageInfo(splashScreen.getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // Whether navigation goes on, an update is offered or the splash reloads depends
                // on which AdCallback method checkVersion calls.
                splashScreen.checkVersion(splashScreen, versionCode, new AdCallback() {
                    @Override
                    public void onComplete() {
                        // A version code of "1" leads to IntroOne and "2" leads to Privacypolicy.
                        // Any other value starts nothing and leaves the splash screen on screen.
                        if (AdManager.versionCode.equals("1")) {
                            Intent mainIntent1 = new Intent(splashScreen, IntroOne.class);
                            splashScreen.startActivity(mainIntent1);
                            splashScreen.finish();
                        } else if (AdManager.versionCode.equals("2")) {
                            Intent mainIntent1 = new Intent(splashScreen, Privacypolicy.class);
                            splashScreen.startActivity(mainIntent1);
                            splashScreen.finish();
                        }
                    }

                    @Override
                    public void onUpdate(String value) {
                        Log.e("my_log", "onUpdate: " + value);


                        Dialog dialog = new Dialog(splashScreen);
                        // Because the dialog is not cancelable, the back button and outside taps
                        // cannot dismiss it. Only the button's link leads anywhere.
                        dialog.setCancelable(false);
                        View viewInflate = splashScreen.getLayoutInflater().inflate(R.layout.installnewappdialog, null);
                        dialog.setContentView(viewInflate);
                        TextView updatebtn = (TextView) viewInflate.findViewById(R.id.update);
                        TextView txtTitle = (TextView) viewInflate.findViewById(R.id.txt_title);
                        TextView txtDescription = (TextView) viewInflate.findViewById(R.id.txt_decription);
                        updatebtn.setText("Update Now");
                        txtTitle.setText("Update our new app now and enjoy");
                        // The update dialog has no description, so the text is cleared and the
                        // view is hidden. The install dialog in onRedirect keeps its description.
                        txtDescription.setText("");
                        txtDescription.setVisibility(View.GONE);
                        // The button opens the link from the server in an external app.
                        updatebtn.setOnClickListener(new UpdateLinkClickListener(splashScreen, value));
                        // Dialog.create() exists only from API 21, so older devices skip it and
                        // rely on show() to build the window.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            dialog.create();
                        }
                        dialog.show();
                        Window window = dialog.getWindow();
                        // Full width, height fitted to the content. This must come after show(),
                        // because before that the window is not yet sized.
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    }

                    @Override
                    public void onReload() {
                        // A fresh Splash_screen is started and this one is finished, so there is
                        // one splash on the back stack, not two.
                        splashScreen.startActivity(new Intent(splashScreen, Splash_screen.class));
                        splashScreen.finish();
                    }

                    @Override
                    public void onRedirect(String value) {
                        Log.e("my_log", "onRedirect: " + value);
                        Dialog dialog = new Dialog(splashScreen);
                        dialog.setCancelable(false);
                        View viewInflate = splashScreen.getLayoutInflater().inflate(R.layout.installnewappdialog, null);
                        dialog.setContentView(viewInflate);
                        TextView updatebtn = (TextView) viewInflate.findViewById(R.id.update);
                        TextView txtTitle = (TextView) viewInflate.findViewById(R.id.txt_title);
                        TextView txtDescription = (TextView) viewInflate.findViewById(R.id.txt_decription);
                        updatebtn.setText("Install Now");
                        txtTitle.setText("Install our new app now and enjoy");
                        txtDescription.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");
                        // The same kind of blocking dialog as in onUpdate, but with an install
                        // message and a description. Its button opens the link from the server.
                        updatebtn.setOnClickListener(new InstallLinkClickListener(splashScreen, value));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            dialog.create();
                        }
                        dialog.show();
                        Window window = dialog.getWindow();
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }

                    @Override
                    public void onResponse(JSONObject object) {
                        // The extra data is only logged and changes no state.
                        Log.e("my_log", "ongetExtradata: " + object.toString());

                    }
                });

            }
            // This check does not depend on the ad branch. When both flags are "1", the version
            // check and the promo screen both start. This path does not finish the splash screen.
            if (MyPreference.getPromoStatus().equals("1")) {
                // NavigationClickListener maps "mainacti" to IntroOne, so the promo screen leads
                // on to IntroOne.
                MyPreference.nextScreen = "mainacti";
                splashScreen.startActivity(new Intent(splashScreen, QuregaImgeActivity.class));
            }
            // The splash only goes straight to IntroOne when both flags are "0". Any other
            // combination goes through the branches above instead.
            if (MyPreference.getAdStatus().equals("0") && MyPreference.getPromoStatus().equals("0")) {
                final Intent intent = new Intent(splashScreen, IntroOne.class);
                splashScreen.startActivity(intent);
                splashScreen.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onFailure(statusCode, headers, e, (JSONObject) null);
        }
    }
}
