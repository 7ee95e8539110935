/*
 * Runs the startup gate: onCreate checks the storage write permission and either goes straight to
 * the network check or asks for the permission, and onRequestPermissionsResult resumes the same
 * check once the user answers. checkInternetAndProceed then shows a blocking no-internet dialog
 * when there is no connection. Otherwise it routes to country selection while the isselection
 * preference is true, its default, and to the home screen when it is false. The boolean passed in
 * only decides whether the splash finishes after opening the home screen.
 */
package melnofen.dreamapp11.orignalscore.footballlive.score.Activity;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.data.misc.Placeholder;

import com.jayshreerama.ramramharehar.R;

import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

import java.util.ArrayList;
import java.util.List;

public class ActivitySplashscreen extends AppCompatActivity {

    public Placeholder splashHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
        splashHelper = new Placeholder();
        boolean result = false;


        // Below API 23 permissions are granted at install time, so no runtime check is needed;
        // result becomes true and control goes straight to the network check at the end of
        // onCreate.
        if ((android.os.Build.VERSION.SDK_INT < 23) || (ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            result = true;

        } else {
            List < String > listPermissionsNeeded = new ArrayList < > ();
            List < String > listRequest = new ArrayList < > ();


            final int PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1;

            // Starts true, so nothing is added to listPermissionsNeeded unless the system says no
            // rationale is needed. shouldShowRequestPermissionRationale returns false on a first
            // request and after "don't ask again", which selects the first branch below.
            boolean showRationale = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    listRequest.add(WRITE_EXTERNAL_STORAGE);
                    showRationale = shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE);
                }
            }
            if (!showRationale) {
                listPermissionsNeeded.add("Write Storage");
            }


            // Both branches request the same permission with request code 1; the loop runs once
            // because its bound is the constant 1, so listPermissionsNeeded only picks which
            // branch runs.
            if (listRequest.size() > 0) {
                if (listPermissionsNeeded.size() > 0) {
                    for (int i = 0; i < PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE; i++) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(listRequest.toArray(new String[listRequest.size()]), 1);
                        }
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(listRequest.toArray(new String[listRequest.size()]), PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                    }
                }
            }

        }

        // When a request was made, result stays false here and the flow goes on in
        // onRequestPermissionsResult.
        if (result) {
            checkInternetAndProceed(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestcode, String[] permissions, int[] results) {
        super.onRequestPermissionsResult(requestcode, permissions, results);
        // String.valueOf on an int array logs its type and hash, not the grant codes.
        Log.e("requestcode", String.valueOf(results));
        // The permissions length check guards against an empty result from a cancelled request.
        // Granted or denied (as it always is on recent versions), the app goes on.
        if (permissions.length >= 1) {
            // Passing false makes the home screen path finish the splash as well.
            checkInternetAndProceed(false);
        }
    }


    public void checkInternetAndProceed(boolean proceed) {
        boolean isConnectedToInternet = false;
        try {
            // An active network that is both available and connected counts as online; if getting
            // it throws, the message is logged and the device counts as offline.
            ConnectivityManager conMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected()) {
                isConnectedToInternet = true;
            }
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }

        if (!isConnectedToInternet) {

            // The dialog cannot be dismissed by the back key or an outside tap, so the splash
            // stays on screen beneath it.
            Dialog mDialog = new Dialog(this, R.style.GdxTheme);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ColorDrawable background = new ColorDrawable(Color.BLACK);
            // Alpha 80 out of 255 gives a black backdrop at about 31 percent opacity.
            background.setAlpha(80);
            mDialog.getWindow().setBackgroundDrawable(background);
            mDialog.setContentView(R.layout.dialog_nointernet);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(false);
            mDialog.show();

        } else {
            // When the key is absent the default true applies, so a first launch goes to country
            // selection, and that path always finishes the splash.
            if (MyPreference.preferences.getBoolean("isselection",true	)) {
                Intent intent = new Intent(ActivitySplashscreen.this, ActivityCountrySelection.class);
                startActivity(intent);
                finish();
            } else {
                // With proceed true the home screen opens but the splash is not finished, so it
                // stays below in the back stack.
                if (proceed) {
                    Intent intent = new Intent(ActivitySplashscreen.this, ActivityHomescreen.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ActivitySplashscreen.this, ActivityHomescreen.class);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

}
