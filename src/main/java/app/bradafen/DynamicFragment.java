/*
 * Builds a screen that lists matches for one category id, with a native ad loaded on every view
 * creation. The id is kept in the fragment arguments, read back in onCreateView and sent to
 * getMatchList. DynamicMatchCallback later stores the reply in the shared static matches list and
 * sets an adapter on recyclerView. Unlike CricketFragment, this screen checks no MyPreference
 * flags and starts with both score panels hidden. Only its football button goes through an
 * interstitial.
 */
package app.bradafen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ads.manager.AdManager;
import com.jayshreerama.ramramharehar.R;
import melnofen.dreamapp11.orignalscore.ApiInterface;
import melnofen.dreamapp11.orignalscore.criclives.activities.MultiHomeActivity;
import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityHomescreen;

import crypto.SafeDecrypter;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;

public class DynamicFragment extends Fragment {
    /**
     * Shared by all instances and replaced by each reply, so when two of these fragments are live
     * the last reply wins.
     */
    public static ArrayList<MatchItem> matches = new ArrayList<>();
    public String categoryId;
    public RelativeLayout futtLiveScoreLayout;
    public RelativeLayout liveScoreLayout;
    public RelativeLayout loader;
    public RecyclerView recyclerView;
    public View rootView;

    static {
        new ArrayList<>();
    }

    /**
     * Used when the framework re-creates the fragment. categoryId then comes back from the saved
     * arguments.
     */
    public DynamicFragment() {
    }

    @SuppressLint({"ValidFragment"})
    public DynamicFragment(String categoryId) {
        this.categoryId = categoryId;
        Bundle args = new Bundle();
        // The arguments bundle keeps the id across re-creation, which the field alone would not.
        args.putString("categoryId", categoryId);
        setArguments(args);
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(categoryId);
        Log.d("apiiiiii: ", sb.toString());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Reads the id from the arguments. A fragment with no arguments makes this line throw.
        this.categoryId = getArguments().getString("categoryId");
        this.rootView = layoutInflater.inflate(R.layout.fragment_dynamic, viewGroup, false);
        // No ad flag is checked here. The native ad loads every time, using the first id in
        // admobNativeIds.
        AdManager adManager = AdManager.getInstance(getActivity());
        ViewGroup mainContainer = (ViewGroup) this.rootView.findViewById(R.id.MainContainer);
        String admobNativeId = AdManager.admobNativeIds[0];
        adManager.loadAdmobNativeAd(mainContainer, admobNativeId, "big");
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.rvBottom);
        this.loader = (RelativeLayout) this.rootView.findViewById(R.id.loader);
        this.liveScoreLayout = (RelativeLayout) this.rootView.findViewById(R.id.livescoremain);
        this.futtLiveScoreLayout = (RelativeLayout) this.rootView.findViewById(R.id.futtlivescoremain);
        // Both score panels start hidden here.
        this.liveScoreLayout.setVisibility(View.GONE);
        this.futtLiveScoreLayout.setVisibility(View.GONE);
        Integer.parseInt(this.categoryId);

        // Hides the cricket score panel and opens nothing.
        this.rootView.findViewById(R.id.melnofen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DynamicFragment.this.liveScoreLayout.setVisibility(View.GONE);
            }
        });
        // Opens the cricket live score screen directly, with no interstitial or promo step.
        this.rootView.findViewById(R.id.livescore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DynamicFragment.this.liveScoreLayout.setVisibility(View.GONE);
                Intent intent = new Intent(DynamicFragment.this.getActivity(), MultiHomeActivity.class);
                DynamicFragment.this.startActivity(intent);
            }
        });

        this.rootView.findViewById(R.id.melnofen1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DynamicFragment.this.liveScoreLayout.setVisibility(View.GONE);
                DynamicFragment.this.futtLiveScoreLayout.setVisibility(View.GONE);
            }
        });
        // This is the only button on this screen that goes through an interstitial. The football
        // home screen opens from the close callback.
        this.rootView.findViewById(R.id.livescore1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance(DynamicFragment.this.getActivity()).showInterstitial(DynamicFragment.this.getActivity(), new AdManager.AdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        DynamicFragment.this.futtLiveScoreLayout.setVisibility(View.GONE);
                        Intent intent = new Intent(DynamicFragment.this.getActivity(), ActivityHomescreen.class);
                        DynamicFragment.this.startActivity(intent);
                    }
                }, AdManager.innerClickCount);
            }
        });
        // The loader stays hidden until the callback finds an empty list.
        this.loader.setVisibility(View.GONE);
        try {
            // Uses the same encrypted base URL as CricketFragment. If decryption fails, the empty
            // result makes baseUrl throw, and the catch logs it and leaves the list empty.
            String baseUrl = SafeDecrypter.decryptOrEmpty("89693D20F44CDA0A25873CEEC5730D1AECBC185E9FBD887893934B0699A071F4B28428572244DE6B439A99ED6F5B574E");
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl);
            GsonConverterFactory converterFactory = GsonConverterFactory.create();
            builder.addConverterFactory(converterFactory);
            ApiInterface apiInterface = builder.build().create(ApiInterface.class);
            StringBuilder sb = new StringBuilder();
            sb.append("categoryidmagic:--  ");
            sb.append(this.categoryId);
            Log.e("cdcdcdcdcdcd", sb.toString());

            // The reply is delivered asynchronously to DynamicMatchCallback, which fills
            // recyclerView.
            apiInterface.getMatchList(this.categoryId).enqueue(new DynamicMatchCallback(this));
        } catch (Exception e) {
            StringBuilder message = new StringBuilder("EE1:--  ");
            message.append(e.getMessage());
            Log.e("cdcdcdcdcdcd", message.toString());
        }
        return this.rootView;
    }
}
