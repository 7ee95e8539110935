/*
 * Builds a screen that lists cricket matches for one match type, and adds promo, ad-label and
 * native-ad views according to MyPreference flags. The type travels in the fragment arguments, so
 * onCreateView can read it back even after the fragment is re-created. onCreateView wires buttons
 * that open other screens, often behind an interstitial. It then starts an asynchronous Retrofit
 * request, and CricketMatchCallback turns the reply into the shared static matches list and an
 * adapter. The callback uses loader and recyclerView, which are set earlier in onCreateView
 * because the request is enqueued last.
 */
package app.bradafen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ads.manager.AdManager;
import com.bumptech.glide.Glide;
import com.jayshreerama.ramramharehar.R;
import melnofen.dreamapp11.orignalscore.ApiInterface;
import melnofen.dreamapp11.orignalscore.DetailAct;
import melnofen.dreamapp11.orignalscore.QuregaImgeActivity;
import melnofen.dreamapp11.orignalscore.criclives.activities.MultiHomeActivity;
import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityHomescreen;
import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

import crypto.SafeDecrypter;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;

public class CricketFragment extends Fragment {
    /**
     * Shared by every instance. Each reply handled by CricketMatchCallback replaces this list, so
     * the last reply to arrive wins.
     */
    public static ArrayList<MatchItem> matches = new ArrayList<>();
    /**
     * Copied from the arguments in onCreateView and sent as the query to getMatchList.
     */
    public String matchType;
    public RelativeLayout futtLiveScoreLayout;
    public RelativeLayout liveScoreLayout;
    public RelativeLayout loader;
    public RecyclerView recyclerView;
    public View rootView;

    static {
        new ArrayList<>();
    }

    /**
     * The framework needs this no-argument constructor to re-create the fragment. matchType is
     * then restored from the saved arguments in onCreateView.
     */
    public CricketFragment() {
    }

    @SuppressLint({"ValidFragment"})
    public CricketFragment(String type) {
        this.matchType = type;
        // The type also goes into the arguments bundle, because a field set here is lost when the
        // framework re-creates the fragment through the no-argument constructor.
        Bundle args = new Bundle();
        args.putString("matchType", type);
        setArguments(args);
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(type);
        Log.d("apiiiiii: ", sb.toString());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The type is read from the arguments rather than the field, so a re-created fragment gets
        // it too. If no arguments were ever set, getArguments() is null and this line throws.
        this.matchType = getArguments().getString("matchType");
        this.rootView = layoutInflater.inflate(R.layout.fragment_dynamic_cricket, viewGroup, false);
        // Each MyPreference flag is compared with the string "1". Any other value leaves the
        // matching view hidden or the step skipped.
        if (MyPreference.getPromoStatus().equals("1")) {
            ImageView imageView = (ImageView) this.rootView.findViewById(R.id.img1);
            imageView.setVisibility(View.VISIBLE);
            // imageUrls must have an entry for every index randomIndex(0, 12) can return.
            Glide.with(getContext()).load(MyPreference.imageUrls.get(MyPreference.randomIndex(0, 12))).into(imageView);
            // Tapping the promo image opens the promo link through MyPreference.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyPreference.openPromoLink(CricketFragment.this.getContext());
                }
            });
        }
        if (MyPreference.getAdLabelStatus().equals("1")) {
            this.rootView.findViewById(R.id.ads).setVisibility(View.VISIBLE);
        }
        // Loads a large native ad into MainContainer with the first configured native ad unit id,
        // so admobNativeIds must hold at least one entry.
        if (MyPreference.getAdStatus().equals("1")) {
            AdManager adManager = AdManager.getInstance(getActivity());
            ViewGroup mainContainer = (ViewGroup) this.rootView.findViewById(R.id.MainContainer);
            String admobNativeId = AdManager.admobNativeIds[0];
            adManager.loadAdmobNativeAd(mainContainer, admobNativeId, "big");
        }
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.rvBottom);
        this.loader = (RelativeLayout) this.rootView.findViewById(R.id.loader);
        this.liveScoreLayout = (RelativeLayout) this.rootView.findViewById(R.id.livescoremain);
        this.futtLiveScoreLayout = (RelativeLayout) this.rootView.findViewById(R.id.futtlivescoremain);
        // This screen shows the live score panel, while DynamicFragment hides it.
        this.liveScoreLayout.setVisibility(View.VISIBLE);
        this.futtLiveScoreLayout.setVisibility(View.GONE);

        // Both main buttons make the same three-way choice. With ads on, an interstitial is shown
        // and the next screen opens only when it closes. Otherwise, with promo on, a tag for the
        // button goes into MyPreference.nextScreen and QuregaImgeActivity opens instead. With both
        // flags off, the screen opens directly.
        this.rootView.findViewById(R.id.melnofen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyPreference.getAdStatus().equals("1")) {
                    AdManager.getInstance(CricketFragment.this.getActivity()).showInterstitial(CricketFragment.this.getActivity(), new AdManager.AdClosedListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(CricketFragment.this.getActivity(), DetailAct.class);
                            intent.putExtra("catid", "1");
                            CricketFragment.this.startActivity(intent);
                        }
                    }, AdManager.innerClickCount);
                } else if (MyPreference.getPromoStatus().equals("1")) {
                    // The tag records which button was pressed, since QuregaImgeActivity opens in
                    // place of the target screen.
                    MyPreference.nextScreen = "melnofen111";
                    Intent intent2 = new Intent(CricketFragment.this.getActivity(), QuregaImgeActivity.class);
                    CricketFragment.this.startActivity(intent2);
                } else {
                    Intent intent3 = new Intent(CricketFragment.this.getActivity(), DetailAct.class);
                    intent3.putExtra("catid", "1");
                    CricketFragment.this.startActivity(intent3);
                }
            }
        });

        this.rootView.findViewById(R.id.livescore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyPreference.getAdStatus().equals("1")) {
                    AdManager.getInstance(CricketFragment.this.getActivity()).showInterstitial(CricketFragment.this.getActivity(), new AdManager.AdClosedListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(CricketFragment.this.getActivity(), MultiHomeActivity.class);
                            CricketFragment.this.startActivity(intent);
                        }
                    }, AdManager.innerClickCount);
                } else if (MyPreference.getPromoStatus().equals("1")) {
                    MyPreference.nextScreen = "livescore111";
                    Intent intent2 = new Intent(CricketFragment.this.getActivity(), QuregaImgeActivity.class);
                    CricketFragment.this.startActivity(intent2);
                } else {
                    Intent intent3 = new Intent(CricketFragment.this.getActivity(), MultiHomeActivity.class);
                    CricketFragment.this.startActivity(intent3);
                }
            }
        });
        // Hides both score panels without navigating and without showing an ad.
        this.rootView.findViewById(R.id.melnofen1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CricketFragment.this.liveScoreLayout.setVisibility(View.GONE);
                CricketFragment.this.futtLiveScoreLayout.setVisibility(View.GONE);
            }
        });
        // Unlike the first two buttons, this one ignores the ad and promo flags and always goes
        // through showInterstitial. The football home screen opens only from the close callback.
        this.rootView.findViewById(R.id.livescore1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance(CricketFragment.this.getActivity()).showInterstitial(CricketFragment.this.getActivity(), new AdManager.AdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        CricketFragment.this.futtLiveScoreLayout.setVisibility(View.GONE);
                        Intent intent = new Intent(CricketFragment.this.getActivity(), ActivityHomescreen.class);
                        CricketFragment.this.startActivity(intent);
                    }
                }, AdManager.innerClickCount);
            }
        });
        // The loader starts hidden, and the callback shows it only when the reply holds no
        // matches.
        this.loader.setVisibility(View.GONE);
        try {
            // The base URL is stored encrypted. If decryption fails, decryptOrEmpty returns an
            // empty string, which is not a valid base URL, so baseUrl throws. The catch below logs
            // that, and the screen still appears with no list.
            String baseUrl = SafeDecrypter.decryptOrEmpty("89693D20F44CDA0A25873CEEC5730D1AECBC185E9FBD887893934B0699A071F4B28428572244DE6B439A99ED6F5B574E");
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl);
            GsonConverterFactory converterFactory = GsonConverterFactory.create();
            builder.addConverterFactory(converterFactory);
            // A new Retrofit client and service proxy are built on every view creation, and
            // nothing is kept between calls.
            ApiInterface apiInterface = builder.build().create(ApiInterface.class);
            StringBuilder sb = new StringBuilder();
            sb.append("categoryidmagic:--  ");
            sb.append(this.matchType);
            Log.e("cdcdcdcdcdcd", sb.toString());

            // enqueue returns at once, and the reply reaches CricketMatchCallback later on the
            // main thread.
            apiInterface.getMatchList(this.matchType).enqueue(new CricketMatchCallback(this));
        } catch (Exception e) {
            StringBuilder message = new StringBuilder("EE1:--  ");
            message.append(e.getMessage());
            Log.e("cdcdcdcdcdcd", message.toString());
        }
        return this.rootView;
    }
}
