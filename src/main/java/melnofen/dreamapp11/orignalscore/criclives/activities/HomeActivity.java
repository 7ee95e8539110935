/*
 * Hosts the screens for one chosen match. onCreate reads the match id, title, status and type from
 * static MyPreference fields and may show an interstitial. It then picks the first fragment: the
 * liveline view plus a pop-out button for a "Live" match, otherwise the playing XI with the home
 * tab removed. Tab picks go through onNavigationItemSelected into replaceFragment, which swaps the
 * content of main_container. requestOverlayPermission, onActivityResult with request code 1 and
 * showOverlay form the overlay path that starts PopupService; onCreate also posts the package name
 * and Android ID to a server.
 */
package melnofen.dreamapp11.orignalscore.criclives.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jayshreerama.ramramharehar.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

import ads.manager.AdManager;

import app.match.fragment.BaseFragment;
import app.cricket.score.live.fragments.LivelineFragment;
import app.cricket.score.live.fragments.OddsFragment;
import app.match.fragment.PlayingXiFragment;
import app.cricket.score.live.fragments.TestPlayingXiFragment;
import app.match.fragment.MatchStatsFragment;
import app.ui.widget.BaseActivity;

import app.score.Launcher;
import app.score.ScoreReceiver;
import floating.popup.window.callback.LauncherCallback;
import floating.popup.window.service.PopupService;

import app.main.listener.EdgeTouchListener;
import app.main.listener.HomeButtonListener;
import app.main.listener.TaskResponseHandler;

import crypto.SafeDecrypter;

import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public class HomeActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    public BottomNavigationView bottomNav;
    public Launcher mLauncher;
    public String packageName;
    public String matchMode, liveMode, titleText;
    public ScheduledExecutorService scheduler;
    public ScheduledFuture<?> scheduledTask;
    /**
     * Static so code outside the activity can read it without an instance. It holds the value
     * copied in the latest onCreate.
     */
    public static String matchId;
    public SharedPreferences prefs;
    public TextView textView;
    public String android_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the shared instance held by MyPreference rather than a context lookup, so
        // MyPreference must have set it before this activity starts.
        prefs = MyPreference.preferences;
        SharedPreferences.Editor prefsEditor = prefs.edit();
        String theme = prefs.getString("theme", null);
        packageName = getApplicationContext().getPackageName();
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        setContentView(R.layout.activity_main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // These are copied from MyPreference statics set before launch. titleText, liveMode and
        // matchMode are dereferenced below, so each must be non-null here.
        matchId = MyPreference.matchId;
        titleText = MyPreference.matchTitle;
        liveMode = MyPreference.matchStatus;
        matchMode = MyPreference.matchType;
        // Only an ad status of exactly "1" shows the interstitial. The listener is empty, so
        // nothing in this screen waits for the ad to close.
        if (MyPreference.getAdStatus().equals("1")) {
            AdManager.getInstance(HomeActivity.this).showInterstitial(HomeActivity.this, new AdManager.AdClosedListener() {
                @Override
                public void onAdClosed() {
                }
            }, AdManager.innerClickCount);

        }
        textView = (TextView) findViewById(R.id.mainTitle);
        TextView popOutButton = findViewById(R.id.oupOut);
        textView.setText(titleText.trim());

        bottomNav = (BottomNavigationView) findViewById(R.id.bottom_navigation);
        bottomNav.setOnNavigationItemSelectedListener(this);
        // Only the exact, case-sensitive string "Live" counts as live. Any other status removes
        // the home tab, so the liveline fragment cannot be reached from the bar, and the screen
        // opens on the playing XI.
        if (liveMode.equals("Live")) {
            replaceFragment(new LivelineFragment(), "LivelineFragment");
            OnClickListener popOutListener = new HomeButtonListener(this);
            popOutButton.setOnClickListener(popOutListener);
        } else {
            bottomNav.getMenu().removeItem(R.id.navigation_home);
            replaceFragment(new PlayingXiFragment(), "PlayingXiFragment");
        }
        // The title view gets an EdgeTouchListener built with this activity for its touch
        // handling.
        OnTouchListener ontouch = new EdgeTouchListener(this);
        textView.setOnTouchListener(ontouch);

        // The request URL and one header name/value pair come from SafeDecrypter.decryptOrEmpty at
        // run time rather than from plain strings in the source.
        String encrypted = SafeDecrypter.decryptOrEmpty("C74BC16679FCB746C4148E9300321D2EE0291CEBCA59FCC59123F1ABB404D3A10B882FE2C77FC180E61F96B59A137E4B");
        String encrypted1 = SafeDecrypter.decryptOrEmpty("1767E58093290EEF8795F6DDED6B9225");
        String encrypted2 = SafeDecrypter.decryptOrEmpty("1B42767E701234D07B82E99B2B46B201739C0B15268073C6F5B3BD80356431EDAAB5927FE277DCCF45923B5D27F79F8F0A698004D1A9082701771824CC17E8533026857F898170DBD5F0CDBDBE2B941DEA44DF061FC56CDA3AE9D7A9D08103B5");

        // AsyncHttpClient posts in the background, so onCreate returns before any reply arrives.
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader(encrypted1, encrypted2);
        RequestParams params2 = new RequestParams();
        params2.put("package_name", packageName);
        // Android ID identifies the device to the server; the reply is handled by
        // TaskResponseHandler with this activity.
        params2.put("device_token", android_id);
        client.post(encrypted, params2, new TaskResponseHandler(this));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        BaseFragment fragment = null;
        String tag = null;

        // Each tab id maps to a new fragment and tag. An id that matches no branch leaves fragment
        // null, so replaceFragment returns false and the navigation bar does not select that item.
        int i = item.getItemId();
        if (i == R.id.navigation_home) {
            item.getItemId();
            fragment = new LivelineFragment();
            tag = "LivelineFragment";
        } else if (i == R.id.navigation_playing11) {
            item.getItemId();
            // Any match type other than exactly "Test" gets PlayingXiFragment; "Test" gets
            // TestPlayingXiFragment.
            if (!matchMode.equals("Test")) {
                fragment = new PlayingXiFragment();
                tag = "PlayingXiFragment";
            } else {
                fragment = new TestPlayingXiFragment();
                tag = "TestPlayingXiFragment";
            }

        } else if (i == R.id.navigation_stats) {
            item.getItemId();
            fragment = new MatchStatsFragment();
            tag = "StatFragment";
        } else if (i == R.id.navigation_odds) {
            item.getItemId();
            fragment = new OddsFragment();
            tag = "OddsFragment";
        }
        return replaceFragment(fragment, tag);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the code requestOverlayPermission uses, is handled; any other
        // result stops after the super call.
        if (requestCode != 1) {
            return;
        }

        // If permission is not granted, make a new request
        if (!Settings.canDrawOverlays(this)) {
            requestOverlayPermission();
        } else {
            // Otherwise, show the overlay

            showOverlay();
        }
    }

    public void requestOverlayPermission() {
        // Below API 23 (Marshmallow) the method returns without showing the overlay. The overlay
        // settings action and canDrawOverlays exist only from that level on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        // Check if already granted
        if (!Settings.canDrawOverlays(this)) {
            // The "package:" URI opens this app's own overlay settings page. Its result returns to
            // onActivityResult with request code 1.
            Intent intent = new Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));

            startActivityForResult(intent, 1);
            return;
        }

        // Otherwise, show the overlay
        showOverlay();
    }

    /**
     * Builds a new Launcher on each call and keeps it in mLauncher. The intent tells PopupService
     * which layout to inflate. Because a callback is set, the intent also carries a ScoreReceiver
     * whose Handler is bound to the main looper, so its results are handled on the UI thread.
     */
    public final void showOverlay() {
        LauncherCallback callback = new OverlayCallback(this);

        Launcher launcher = new Launcher(this, R.layout.service_pop);
        mLauncher = launcher;
        launcher.callback = callback;
        // Creates the PopupService intent only if the Launcher has none, so an intent the Launcher
        // already prepared is kept and only gets the extras below.
        if (launcher.intent == null) {
            launcher.intent = new Intent(launcher.context, PopupService.class);
        }
        Intent intent = launcher.intent;
        intent.putExtra("extra_layout_resource", R.layout.service_pop);
        if (launcher.callback != null) {
            intent.putExtra("extra_receiver", new ScoreReceiver(new Handler(Looper.getMainLooper()), launcher.callback));
        }
        launcher.context.startService(intent);
    }

    /**
     * A null fragment returns false, which is what rejects an unknown tab. Otherwise the fragment
     * in main_container is replaced and discarded, with no back stack entry, so back never steps
     * through earlier tabs. commit() runs later on the main thread, not at once.
     */
    public final boolean replaceFragment(Fragment fragment, String tag) {

        if (fragment == null) {
            return false;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Fails at once with a NullPointerException if no fragment manager is available.
        Objects.requireNonNull(fragmentManager);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.main_container, fragment, tag);
        transaction.commit();
        return true;
    }


}
