/*
 * Shows a two-column grid of news items fetched from a remote search endpoint, plus native-ad and
 * promotional views whose visibility depends on MyPreference flags. onCreateView builds the views
 * and the shared ProgressDialog. setUserVisibleHint sends the GET request each time the page
 * becomes visible while the fragment is added. NewsResponseHandler parses the JSON reply into
 * MetaInfo objects, hands them to the adapter and toggles the empty-state layout. Those callbacks
 * read fields that onCreateView assigns, so the request is only sent once the fragment is added.
 */
package app.match.view;

import android.app.ProgressDialog;
import android.os.Bundle;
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
import com.jayshreerama.ramramharehar.R;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

import ads.manager.AdManager;
import app.data.details.MetaInfo;
import app.ui.adapter.NewsAdapter;
import util.http.HttpHelper;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registered as the adapter's clickListener in onCreateView, so taps on news items are reported
 * back to this fragment.
 */
public class MoreFragment extends Fragment implements NewsAdapter.NewsClickListener {

    /**
     * Backs the grid; onSuccess replaces its items field with the newly parsed list and then
     * notifies it.
     */
    public NewsAdapter newsAdapter;

    public RecyclerView newsRecycler;
    public RelativeLayout noNewsLayout;
    public FrameLayout adContainer;

    /**
     * Every request sends this same fixed query string, so each refresh asks for the same result
     * window rather than paging onward.
     */
    public String searchUrl = "https://apigw.fotmob.com/searchapi/search?term=newstype_world&lang=en&startIndex=0";
/**
 * Each successful response replaces this list with its entries.
 */
public ArrayList<MetaInfo> newsItems = new ArrayList<>();
    /**
     * Scratch object used while parsing: each loop pass points it at a new MetaInfo. After a
     * response it refers to the last parsed item, or stays the initial empty one if there were no
     * hits.
     */
    public MetaInfo currentNews = new MetaInfo();
    /**
     * Created in onCreateView and dismissed by both NewsResponseHandler callbacks; it cannot be
     * cancelled by back or outside touch, so only those callbacks close it.
     */
    public ProgressDialog progressDialog;

    public MoreFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the news grid, the progress dialog and the ad views. The news request is sent from
     * setUserVisibleHint, which this calls when the page is already visible.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
         View rootView = inflater.inflate(R.layout.fragment_more_new, container, false);




        // Loads a large native ad into MainContainer using the first AdMob native unit id.
        AdManager adsManager = AdManager.getInstance(getActivity());
        ViewGroup view = rootView.findViewById(R.id.MainContainer);
        String secondaryNativeId = AdManager.facebookNativeIds[0];
        adsManager.loadAdmobNativeAd(view, AdManager.admobNativeIds[0], "big");


        newsRecycler = rootView.findViewById(R.id.recnews);
        noNewsLayout = rootView.findViewById(R.id.relnodata);

        // Setting this fragment as the listener routes item taps from the adapter back here.
        newsAdapter = new NewsAdapter(getActivity() );
        newsAdapter.clickListener = this;

        // A spinner the user cannot dismiss, because cancelable and cancel-on-touch-outside are
        // both false.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        newsRecycler.setAdapter(newsAdapter);
        // Two items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        newsRecycler.setLayoutManager(gridLayoutManager);
        adContainer = rootView.findViewById(R.id.mAdcotenerview);

        AdView mAdView;
        mAdView = new AdView(getActivity());
        mAdView.setAdUnitId(getActivity().getResources().getString(R.string.BannerAdsId));
 // The promo images are touched only when the stored promo status is exactly the string "1"; any
 // other value leaves these views as the layout defines them.
 if (MyPreference.getPromoStatus().equals("1")) {
           ImageView abv=rootView.findViewById(R.id.img1);
           abv.setVisibility(View.VISIBLE);
            // imageUrls must hold every index that randomIndex(0,11) can return, or get throws.
            Glide.with(getContext()).load(MyPreference.imageUrls.get(MyPreference.randomIndex(0,11))).into(abv);
            // All three promo images open the same promo link through MyPreference.openPromoLink.
            abv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyPreference.openPromoLink(getContext());

                }
            });



            ImageView abv1=rootView.findViewById(R.id.img3);
            abv1.setVisibility(View.VISIBLE);
            // The two icons draw from separate index ranges (0 to 4 and 5 to 7), so
            // detailImageList must be long enough for both ranges.
            Glide.with(getContext()).load(MyPreference.detailImageList.get(MyPreference.randomIndex(0,4))).into(abv1);

            ImageView abv2=rootView.findViewById(R.id.img2);
            abv2.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(MyPreference.detailImageList.get(MyPreference.randomIndex(5,7))).into(abv2);

            abv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyPreference.openPromoLink(getContext());

                }
            });  abv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyPreference.openPromoLink(getContext());

                }
            });
        }

        // The ad label views follow the same rule: shown only when the stored label status equals
        // "1".
        if (MyPreference.getAdLabelStatus().equals("1")) {
        rootView.findViewById(R.id.ads).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ads3).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ads2).setVisibility(View.VISIBLE);
        }

        // A page made visible before it is attached (a pager's first page) loads here.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
        return rootView;
    }

    /**
     * Sends a fresh news request every time the page turns visible while attached, so switching
     * back to this page reloads the list. Hints that arrive before the fragment is added are
     * skipped here; onCreateView replays them later.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isAdded()) {
            // Raises the static refresh flag on LiveMatchesFragment on every visible call, before
            // the request is sent.
            LiveMatchesFragment.shouldRefresh = true;
               // The client is handed the progress dialog; both callbacks of NewsResponseHandler
               // dismiss it when the reply or failure arrives.
               HttpHelper.createClient(progressDialog, 2000, 2000).get(searchUrl, new NewsResponseHandler());
        }



    }



    /**
     * Callbacks for the news request. newsItems is replaced only after the hits array is found, so
     * a reply that fails to parse leaves the adapter with its earlier items.
     */
    public class NewsResponseHandler extends AsyncHttpResponseHandler {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

            // Decodes the body with the platform default charset.
            String result = new String(responseBody);
            int anInt = DEFAULT_VALUE;
            Log.d("FragmentMore=>>", "onSuccess: " + result);
            // Dismissed before parsing so that a parse exception still closes the dialog.
            progressDialog.dismiss();

            try {
                // Expects an object of the form {"hits": {"hits": [...]}}; a missing key throws
                // JSONException, which the catch below turns into the empty layout.
                JSONObject response = new JSONObject(result);
                JSONObject hitsObject = response.getJSONObject("hits");
                JSONArray hits = hitsObject.getJSONArray("hits");

                // A new list per response instead of clearing the old one, so the list the adapter
                // already holds is replaced, not mutated.
                newsItems = new ArrayList<>();
                for (int i = 0; i < hits.length(); i++) {
                    currentNews = new MetaInfo();
                    JSONObject hit = hits.getJSONObject(i);
                    // Each hit must carry an object under "_source", or the whole response is
                    // abandoned in the catch.
                    JSONObject source = hit.getJSONObject("_source");


                    if (source.isNull("id")) {
Objects.requireNonNull(currentNews);
                    } else if (source.getString("id") != null) {
                        if (source.getString("id").equalsIgnoreCase("null")) {
Objects.requireNonNull(currentNews);
                        } else {
                            MetaInfo metaInfo = currentNews;
                            source.getString("id");
                            Objects.requireNonNull(metaInfo);
                        }
                    }
                    // The stored text fields follow one rule: a JSON null or the text "null" in
                    // any case becomes the string "null", otherwise the value is copied. Example:
                    // title "Null" stores "null", title "Derby report" stores "Derby report".
                    if (source.isNull("imageUrl")) {
                        currentNews.imageUrl = "null";
                    } else if (source.getString("imageUrl") != null) {
                        if (source.getString("imageUrl").equalsIgnoreCase("null")) {
                            currentNews.imageUrl = "null";
                        } else {
                            currentNews.imageUrl = source.getString("imageUrl");
                        }
                    }
                    if (source.isNull("title")) {
                        currentNews.title = "null";
                    } else if (source.getString("title") != null) {
                        if (source.getString("title").equalsIgnoreCase("null")) {
                            currentNews.title = "null";
                        } else {
                            currentNews.title = source.getString("title");
                        }
                    }
                    if (source.isNull("dateUpdated")) {
                        currentNews.dateUpdated = "null";
                    } else if (source.getString("dateUpdated") != null) {
                        if (source.getString("dateUpdated").equalsIgnoreCase("null")) {
                            currentNews.dateUpdated = "null";
                        } else {
                            currentNews.dateUpdated = source.getString("dateUpdated");
                        }
                    }
                    if (source.isNull("content")) {
Objects.requireNonNull(currentNews);
                    } else if (source.getString("content") != null) {
                        if (source.getString("content").equalsIgnoreCase("null")) {
Objects.requireNonNull(currentNews);
                        } else {
                            MetaInfo newsItem = currentNews;
                            source.getString("content");
                            Objects.requireNonNull(newsItem);
                        }
                    }
                    if (source.isNull("summary")) {
                        currentNews.summary = "null";
                    } else if (source.getString("summary") != null) {
                        if (source.getString("summary").equalsIgnoreCase("null")) {
                            currentNews.summary = "null";
                        } else {
                            currentNews.summary = source.getString("summary");
                        }
                    }

                    // Every hit is added, even one whose stored fields all ended up as "null".
                    newsItems.add(currentNews);
                }

                // With no hits only the empty layout is shown; the adapter is not updated and
                // keeps whatever it displayed before.
                if (newsItems == null || newsItems.size() <= 0) {
                    noNewsLayout.setVisibility(View.VISIBLE);
                } else {
                    // The adapter receives this same list instance, not a copy.
                    newsAdapter.items = newsItems;
                    newsAdapter.notifyDataSetChanged();
                    noNewsLayout.setVisibility(View.GONE);
                }
            } catch (Exception exception) {
                anInt = DEFAULT_VALUE;
                // Any exception while parsing shows the empty layout without changing the
                // adapter's items.
                Log.d("FragmentMore=>>", new StringBuilder("Exception: ")
                        .append(exception.getMessage()).toString());

                noNewsLayout.setVisibility(View.VISIBLE);

            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // On a network or HTTP error the empty layout is shown and the dialog closed;
            // newsItems keeps the last successful result.
            int anInt = DEFAULT_VALUE;
            Log.d("FragmentMore=>>", new StringBuilder("onFails: ")
                    .append(error.getMessage()).toString());


            noNewsLayout.setVisibility(View.VISIBLE);
            progressDialog.dismiss();
        }
    }

    public static final int DEFAULT_VALUE = 0;
}
