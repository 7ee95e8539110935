/*
 * Shows one category's match list, fetched from a server, plus optional ads and promo content. The
 * views are inflated and the flag-driven ad, promo and label blocks are set up first. Then the
 * category's match list request is queued. MatchListCallback later puts the reply into the static
 * cache and sets a MatchAdapter on bottomRecycler. Two buttons lead to the detail screen and the
 * live score screen. Depending on the MyPreference flags, each one goes through an interstitial,
 * through QuregaImgeActivity, or opens its target directly.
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

import crypto.SafeDecrypter;

import melnofen.dreamapp11.orignalscore.ApiInterface;
import melnofen.dreamapp11.orignalscore.DetailAct;
import melnofen.dreamapp11.orignalscore.QuregaImgeActivity;
import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivitySplashscreen;
import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;

public class MatchListFragment extends Fragment {

    /**
     * This list is static, so every instance of this fragment shares it. Each reply handled by
     * MatchListCallback replaces it.
     */
    public static ArrayList<MatchItem> cachedMatches = new ArrayList<>();
    public String categoryId;
    public View rootView;
    public RecyclerView bottomRecycler;
    public RelativeLayout loaderLayout;
    public RelativeLayout liveScoreLayout, futureLiveLayout;


    /**
     * The system uses this constructor when it recreates the fragment. The category then comes
     * only from the saved arguments.
     */
    public MatchListFragment() {
    }

    /**
     * The category is passed through a constructor and kept in the arguments too, so a fragment
     * that the system recreates through the constructor above keeps it.
     */
    @SuppressLint("ValidFragment")
    public MatchListFragment(String categoryId) {
        this.categoryId = categoryId;
        Log.d("apiiiiii: ", "" + categoryId);
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dynamic_football, container, false);
        // The category is always read from the arguments, so this fragment needs arguments that
        // hold "categoryId". The one-argument constructor sets them.
        categoryId = getArguments().getString("categoryId");

        // If the ad flag is "1", a big AdMob native ad is loaded into MainContainer.
        if (MyPreference.getAdStatus().equals("1")) {
            AdManager adManager = AdManager.getInstance(getActivity());
            // Load only Admob native ads
            ViewGroup mainContainer = (ViewGroup) rootView.findViewById(R.id.MainContainer);
            // Only the first configured native ad id is used.
            String admobNativeAdsId = AdManager.admobNativeIds[0];
            adManager.loadAdmobNativeAd(mainContainer, admobNativeAdsId, "big");
        }
        // If the promo flag is "1", a randomly chosen promo image is shown, and tapping it opens
        // the promo link. MyPreference.imageUrls must have an entry at every index that
        // randomIndex can return.
        if (MyPreference.getPromoStatus().equals("1")) {
            ImageView imgad1 = (ImageView) rootView.findViewById(R.id.img1);
            imgad1.setVisibility(View.VISIBLE);
            int randomindex = MyPreference.randomIndex(0,12);
            Glide.with(getContext()).load(MyPreference.imageUrls.get(randomindex)).into(imgad1);
            imgad1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyPreference.openPromoLink(getContext());
                }
            });
        }



        // The ads label only appears when its own flag is "1". This flag is separate from the ad
        // and promo flags.
        if (MyPreference.getAdLabelStatus().equals("1")) {
            rootView.findViewById(R.id.ads).setVisibility(View.VISIBLE);
        }

        bottomRecycler = (RecyclerView) rootView.findViewById(R.id.rvBottom);
        loaderLayout = (RelativeLayout) rootView.findViewById(R.id.loader);
        liveScoreLayout = (RelativeLayout) rootView.findViewById(R.id.livescoremain);
        futureLiveLayout = (RelativeLayout) rootView.findViewById(R.id.futtlivescoremain);
        // The live score layout is always hidden and the future live score layout is always shown.
        liveScoreLayout.setVisibility(View.GONE);
        futureLiveLayout.setVisibility(View.VISIBLE);

        // This parse is outside the try, so a category id that is not a decimal integer throws
        // NumberFormatException here. A value like "2" parses without trouble.
        int categ = Integer.parseInt(categoryId);

        // Ads take priority over promo. If the ad flag is "1", the interstitial runs. Otherwise,
        // if the promo flag is "1", the promo screen runs. Otherwise DetailAct opens directly.
        // Every path ends at DetailAct with catid "2".
        rootView.findViewById(R.id.melnofen1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyPreference.getAdStatus().equals("1")) {
                    AdManager adManager = AdManager.getInstance(getActivity());
                    adManager.showInterstitial(getActivity(), new AdManager.AdClosedListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(getActivity(), DetailAct.class);
                            intent.putExtra("catid", "2");
                            startActivity(intent);
                        }
                    }, AdManager.innerClickCount);
                } else if (MyPreference.getPromoStatus().equals("1")) {
                    // NavigationClickListener maps this key to DetailAct with catid "2", so the
                    // promo screen leads to the same place as the other branches.
                    MyPreference.nextScreen = "melnofen1football";
                    startActivity(new Intent(getActivity(), QuregaImgeActivity.class));
                }
                else {
                    Intent intent = new Intent(getActivity(), DetailAct.class);
                    intent.putExtra("catid", "2");
                    startActivity(intent);
                }
            }
        });
        // This button follows the same order of ad, then promo, then direct, and every path ends
        // at ActivitySplashscreen.
        rootView.findViewById(R.id.livescore1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyPreference.getAdStatus().equals("1")) {
                    AdManager adManager = AdManager.getInstance(getActivity());
                    adManager.showInterstitial(getActivity(), new AdManager.AdClosedListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(getActivity(), ActivitySplashscreen.class);
                            startActivity(intent);
                        }
                    }, AdManager.innerClickCount);
                } else if (MyPreference.getPromoStatus().equals("1")) {
                    // NavigationClickListener maps this key to ActivitySplashscreen.
                    MyPreference.nextScreen = "livescorefootball";
                    startActivity(new Intent(getActivity(), QuregaImgeActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), ActivitySplashscreen.class);
                    startActivity(intent);
                }

            }
        });
        // The loader is hidden before the request starts. The list fills in later, when the reply
        // arrives.
        loaderLayout.setVisibility(View.GONE);
        // Retrofit's baseUrl throws IllegalArgumentException for a URL it cannot parse, or one
        // whose path does not end in a slash. That exception, and any other thrown while setting
        // up the client, is only logged, so the list stays empty.
        try {
            // Decrypt the base URL
            final String BASE_URL = SafeDecrypter.decryptOrEmpty("89693D20F44CDA0A25873CEEC5730D1AECBC185E9FBD887893934B0699A071F4B28428572244DE6B439A99ED6F5B574E");

            // Create a new builder instance
            final Retrofit.Builder builder = new Retrofit.Builder();

            // Set the base URL
            builder.baseUrl(BASE_URL);

            // Create the converter factory
            final GsonConverterFactory factory = GsonConverterFactory.create();

            // Add the converter factory to the builder
            builder.addConverterFactory(factory);

            // Build the client instance
            final Retrofit retrofit = builder.build();

            // Create an instance of the ApiInterface
            ApiInterface webService = retrofit.create(ApiInterface.class);

            // The request runs asynchronously. MatchListCallback sets the adapter on
            // bottomRecycler, which is why that view is looked up before the call is queued.
            Log.e("cdcdcdcdcdcd", "categoryidmagic:--  " + categoryId);

            // Perform the API call
            webService.getMatchList(categoryId).enqueue(new MatchListCallback(this));
        } catch (Exception e) {
            // Log any exceptions that occur
            Log.e("cdcdcdcdcdcd", "EE1:--  " + e.getMessage());
        }
        // The view is returned right away, before any reply arrives.
        return rootView;
    }


}
