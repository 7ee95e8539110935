/*
 * Shared base of the cricket screens. It builds a Retrofit CricketApi with a Gson converter,
 * checks connectivity, toggles a SwipeRefreshLayout spinner, keeps one reusable progress dialog,
 * and opens links. updateFooter reads the "cricFooter" prefs to switch MultiHomeActivity's footer
 * between an image banner and adView. saveStringIfChanged writes a pref only when the stored value
 * differs. prefs is never assigned in this class, and while it is null both pref methods return
 * without doing anything.
 */
package app.match.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.net.CricketApi;
import melnofen.dreamapp11.orignalscore.criclives.activities.MultiHomeActivity;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Common part of the cricket screens: the service and its addresses, the network check, the
 * refresh spinner, a progress dialog, toasts, links, and the footer settings found in match data.
 */
public class BaseFragment extends Fragment {
    /**
     * The cricket addresses were kept in a class that is not in the tree, so they hold no address
     * here: building a request throws, and the callers' failure paths run.
     */
    public static final String baseUrl = "";
    /** Base of the team image names the adapters show. */
    public static final String IMAGE_BASE_URL = "";

    /**
     * Null-checked by updateFooter and saveStringIfChanged before any read or write.
     */
    public SharedPreferences prefs;
    /**
     * Created lazily on the first showProgress call and reused for every later message.
     */
    public ProgressDialog progressDialog;

    /**
     * Builds a new Retrofit instance and service proxy on every call; nothing is cached between
     * requests.
     */
    public static CricketApi buildApi(String url) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(CricketApi.class);
    }

    public boolean isNetworkAvailable() {
        // The fragment must be attached: when detached, getActivity() is null and this throws,
        // which is why callers wrap it in try.
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no default network, and that counts as
        // offline.
        return info != null && info.isConnected();
    }

    public void startRefreshing(SwipeRefreshLayout swipeRefresh) {
        swipeRefresh.setRefreshing(true);
    }

    public void stopRefreshing(SwipeRefreshLayout swipeRefresh) {
        swipeRefresh.setRefreshing(false);
    }

    public void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            // Made non-cancelable so that back or an outside touch cannot dismiss it; only
            // dismissProgress closes it.
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void dismissProgress() {
        // The isShowing guard turns a call before show, or a second dismiss, into a no-op.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void openUrl(String url) {
        // Throws ActivityNotFoundException if no installed app handles the URI.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void updateFooter()
    {

        try{

            // A missing or empty "cricFooter" leaves both footer views as they are.
            if (prefs != null && !TextUtils.isEmpty(prefs.getString("cricFooter", ""))) {

                // "1" selects the image banner; any other non-empty value shows adView and hides
                // the banner.
                if (prefs.getString("cricFooter", "").equals("1")) {

                    // View changes are posted to the main thread, so this method can also be
                    // called from a network callback thread.
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            try{
                                MultiHomeActivity.footerAd.setVisibility(View.VISIBLE);
                                MultiHomeActivity.adView.setVisibility(View.GONE);
                                // Memory and disk caching are both skipped, so each call downloads
                                // "cricFooterURL" again and picks up a changed banner at that
                                // address.
                                Glide
                                        .with(getActivity())
                                        .load(prefs.getString("cricFooterURL", ""))
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .into(MultiHomeActivity.footerAd);
                                // "cricFooterRED" is read when the banner is clicked, not when the
                                // listener is set, so a later change to that pref applies without
                                // calling updateFooter again.
                                MultiHomeActivity.footerAd.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {


                                        // The activity check keeps openUrl from starting an
                                        // activity after the fragment has been detached.
                                        if (!TextUtils.isEmpty(prefs.getString("cricFooterRED", "")) && getActivity() != null) {
                                            openUrl(prefs.getString("cricFooterRED", ""));
                                        }

                                    }
                                });


                            } catch (Exception e){}
                        }
                    });


                } else {

                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            MultiHomeActivity.adView.setVisibility(View.VISIBLE);
                            MultiHomeActivity.footerAd.setVisibility(View.GONE);
                        }
                    });


                }

            }


        } catch (Exception e){}

    }

    /**
     * Writes unless a non-empty stored value already equals value. For example, stored "a" with
     * value "a" does nothing, while stored "a" with value "b", or an empty stored value, writes.
     * apply saves asynchronously.
     */
    public void saveStringIfChanged(String key, String value) {
        if (prefs == null)
            return;
        if (TextUtils.isEmpty(prefs.getString(key, ""))) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();
        } else if (!prefs.getString(key, "").equals(value)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }
}
