/*
 * Shows today's matches that have started but not finished, fetched by GET from a URL made of two
 * string resources around a yyyyMMdd date. onCreateView builds the list, adapter and dialog and
 * loads today. It also posts the package name and ANDROID_ID to an endpoint with one header, and
 * TaskCompletedResponseHandler handles that reply. setUserVisibleHint reloads only once
 * LeaguesFragment has set the static shouldRefresh. LiveMatchesResponseHandler fills both the
 * adapter and the static liveMatches list, and onResume reveals promotional images and ad labels
 * according to MyPreference flags.
 */
package app.match.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jayshreerama.ramramharehar.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

import ads.manager.AdManager;
import crypto.SafeDecrypter;

import app.data.stats.FixtureDetail;
import app.data.stats.MatchStats;
import app.ui.adapter.LiveMatchAdapter;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LiveMatchesFragment extends Fragment implements LiveMatchAdapter.LiveMatchClickListener, View.OnClickListener {

    /**
     * Static list of the last loaded live matches, shared by every instance; it is replaced on
     * each reply and emptied on failure.
     */
    public static ArrayList<MatchStats> liveMatches = new ArrayList<>();
    /**
     * Set by LeaguesFragment. It is never reset here, so once set, every later call to
     * setUserVisibleHint with true reloads.
     */
    public static boolean shouldRefresh = false;
    public RecyclerView recyclerView;
    public View rootView;
    public LiveMatchAdapter adapter;
    /**
     * Given to the adapter as its items after each reply.
     */
    public ArrayList<MatchStats> matches = new ArrayList<>();
    public String packageName;
    public String deviceId;
    public ProgressDialog progressDialog;
    public RelativeLayout noMatchLayout;
    public FrameLayout adContainer;
    /**
     * Parsed form of the last successful reply.
     */
    public FixtureDetail response;

    public LiveMatchesFragment() {
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because onResume looks up the promo images and ad labels in it.
        rootView = inflater.inflate(R.layout.fragment_lives, container, false);

        {
           AdManager myAdManager = AdManager.getInstance(getActivity());
           int anh = R.id.MainContainer;
            ViewGroup bg =         rootView.findViewById(anh);
            String admobId = AdManager.admobNativeIds[0];
            String facebookId = AdManager.facebookNativeIds[0];
           myAdManager.loadAdmobNativeAd(bg,   admobId,  "big");

        }

        recyclerView = rootView.findViewById(R.id.rec_livematch);
        noMatchLayout = rootView.findViewById(R.id.relnomatch);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new LiveMatchAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.clickListener = this;


        // The dialog must exist before loadMatches, which shows it at once.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);


        // Locale.US keeps the eight digits ASCII whatever the device locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        Calendar calendarEarlier = Calendar.getInstance();
        // Adding zero days keeps the current date, so the request is for today in the device's
        // time zone.
        calendarEarlier.add(Calendar.DAY_OF_YEAR, 0);
        Date oldFirstDate = calendarEarlier.getTime();

        String newDateStr = dateFormat.format(oldFirstDate);
        loadMatches(newDateStr);
        adContainer = rootView.findViewById(R.id.mAdcotenerview);
        Activity activity = getActivity();
        AdView mAdView = new AdView(activity);
        mAdView.setAdUnitId(activity.getResources().getString(R.string.BannerAdsId));
        packageName = getContext().getApplicationContext().getPackageName();
        deviceId = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // The endpoint URL, and the header name and value below, all come from
        // SafeDecrypter.decryptOrEmpty.
        String url = SafeDecrypter.decryptOrEmpty("C74BC16679FCB746C4148E9300321D2EE0291CEBCA59FCC59123F1ABB404D3A10B882FE2C77FC180E61F96B59A137E4B");
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader(SafeDecrypter.decryptOrEmpty("1767E58093290EEF8795F6DDED6B9225")
                , SafeDecrypter.decryptOrEmpty("1B42767E701234D07B82E99B2B46B201739C0B15268073C6F5B3BD80356431EDAAB5927FE277DCCF45923B5D27F79F8F0A698004D1A9082701771824CC17E8533026857F898170DBD5F0CDBDBE2B941DEA44DF061FC56CDA3AE9D7A9D08103B5"));
        // The package name and ANDROID_ID are sent as the form fields package_name and
        // device_token.
        RequestParams params = new RequestParams();
        params.put("package_name", packageName);
        params.put("device_token", deviceId);

        // This post runs on every onCreateView, independently of the match load, and its reply
        // only decides whether a snackbar appears.
        client.post(
                url,
                params,
                new TaskCompletedResponseHandler(this)
        );


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The three images appear only when getPromoStatus returns "1". Glide loads each from an
        // entry of MyPreference.imageUrls chosen through randomIndex with its own bounds, and
        // every tap opens MyPreference.openPromoLink.
        if (MyPreference.getPromoStatus().equals("1")) {
            ImageView img1 = rootView.findViewById(R.id.img1);
            img1.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(MyPreference.imageUrls.get(MyPreference.randomIndex(0, 4))).into(img1);
            ImageView img2 = rootView.findViewById(R.id.img2);
            img2.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(MyPreference.imageUrls.get(MyPreference.randomIndex(0, 7))).into(img2);
            ImageView img3 = rootView.findViewById(R.id.img3);
            img3.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(MyPreference.imageUrls.get(MyPreference.randomIndex(5, 7))).into(img3);
            img1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyPreference.openPromoLink(getContext());
                }
            });
            img2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyPreference.openPromoLink(getContext());
                }
            });
            img3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyPreference.openPromoLink(getContext());
                }
            });
        }
        // The ad labels appear only when getAdLabelStatus returns "1". Nothing in onResume hides
        // any of these views again, so they stay visible once shown.
        if (MyPreference.getAdLabelStatus().equals("1")) {
            rootView.findViewById(R.id.ads).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ads2).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ads3).setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A page made visible before it is attached (a new home screen) loads in onCreateView.
        if (isVisibleToUser && shouldRefresh && isAdded()) {
            // A fresh dialog replaces the one from onCreateView before loadMatches shows it; the
            // one still shown for an earlier load is dismissed first.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);


            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
            Calendar calendarEarlier = Calendar.getInstance();
            calendarEarlier.add(Calendar.DAY_OF_YEAR, 0);
            Date oldFirstDate = calendarEarlier.getTime();

            String newDateStr = dateFormat.format(oldFirstDate);
            loadMatches(newDateStr);
        }
    }

    /**
     * Shows the dialog and requests matches for date, a yyyyMMdd string, from mDateMatchUrl1 +
     * date + mDateMatchUrl2. The dialog must already exist and the fragment must be attached for
     * getResources. Both timeouts are 2000 ms, and each call uses a new client, so overlapping
     * calls each refill the adapter when they return.
     */
    public void loadMatches(String date) {
        progressDialog.show();
        AsyncHttpClient client = new AsyncHttpClient();


        client.setTimeout(2000);
        client.setConnectTimeout(2000);
        client.get(
                getResources().getString(R.string.mDateMatchUrl1) + date + getResources().getString(R.string.mDateMatchUrl2),
                new LiveMatchesResponseHandler()
        );
    }

    @Override
    public void onClick(View v) {
    }


    public class LiveMatchesResponseHandler extends AsyncHttpResponseHandler {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            String s = new String(responseBody);

            Log.d("FragmentLiveMatches=>", "onSuccess: " + s);
            response = new FixtureDetail();
            Type type = new TypeToken<FixtureDetail>() {
            }.getType();
            response = new Gson().fromJson(s, type);
            // Fresh lists on each reply, so earlier results are dropped rather than merged.
            matches = new ArrayList<>();
            liveMatches = new ArrayList<>();
            for (int i = 0; i < response.getLeagues().size(); i++) {
                for (int j = 0; j < response.getLeagues().get(i).getMatches().size(); j++) {
                    if (response.getLeagues().get(i).getMatches().get(j).getStatus().getStarted() && !response.getLeagues().get(i).getMatches().get(j).getStatus().getFinished()) {
                        MatchStats stats = new MatchStats();
                        stats.homeTeamId = response.getLeagues().get(i).getMatches().get(j).getHome().getId();
                        stats.matchId = response.getLeagues().get(i).getMatches().get(j).getId();
                        stats.homeTeamName = response.getLeagues().get(i).getMatches().get(j).getHome().getName();
                        stats.homeGoals = response.getLeagues().get(i).getMatches().get(j).getHome().getScore();
                        stats.awayTeamId = response.getLeagues().get(i).getMatches().get(j).getAway().getId();
                        stats.awayTeamName = response.getLeagues().get(i).getMatches().get(j).getAway().getName();
                        stats.awayGoals = response.getLeagues().get(i).getMatches().get(j).getAway().getScore();
                        stats.time = response.getLeagues().get(i).getMatches().get(j).getTimeTS();
                        response.getLeagues().get(i).getMatches().get(j).getStatus().getCancelled().booleanValue();
                        response.getLeagues().get(i).getMatches().get(j).getStatus().getFinished().booleanValue();
                        response.getLeagues().get(i).getMatches().get(j).getStatus().getStarted().booleanValue();
                        stats.country = response.getLeagues().get(i).getName();
                        stats.leagues = response.getLeagues();
                        matches.add(stats);
                        liveMatches.add(stats);
                    }
                }
            }
            // An empty result shows the no-match layout over an emptied list.
            if (matches != null && matches.size() > 0) {

                progressDialog.dismiss();
                noMatchLayout.setVisibility(View.GONE);
                // The adapter gets the same list object as matches, not a copy.
                adapter.items = matches;
                adapter.notifyDataSetChanged();
            } else {

                progressDialog.dismiss();
                noMatchLayout.setVisibility(View.VISIBLE);
                adapter.items = matches;
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Failure empties the static liveMatches but leaves the adapter rows and the no-match
            // layout as they were, so the screen can still show an earlier load that liveMatches
            // no longer holds.
            progressDialog.dismiss();
            liveMatches = new ArrayList<>();
            Log.d("FragmentLiveMatches=>", "onFailure: " + error.getMessage());
        }
    }
}
