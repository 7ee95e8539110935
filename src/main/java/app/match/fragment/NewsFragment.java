/*
 * Displays news items fetched over Retrofit in a vertical RecyclerView inside a
 * SwipeRefreshLayout. onCreateView sets up the list, the refresh gesture and tap handling. It
 * shows optional image and ad slots when MyPreference flags allow, then calls loadNews once.
 * loadNews starts the refresh spinner and requests the news. On a successful reply it installs a
 * fresh list and NewsAdapter, and on a failure it stops the spinner and shows a toast.
 */
package app.match.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.NewsAdapter;
import app.news.model.NewsResponse;
import app.ui.widget.RecyclerItemClickListener;
import com.bumptech.glide.Glide;
import com.jayshreerama.ramramharehar.R;
import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import crypto.SafeDecrypter;

import java.util.ArrayList;

public class NewsFragment extends BaseFragment {

    public View rootView;
    public RecyclerView recyclerView;
    public ArrayList<NewsResponse.NewsItem> newsList;
    public NewsAdapter newsAdapter;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Static, so one value is shared by every NewsFragment instance and can be read from other
     * classes without a fragment reference.
     */
    public static String newsTitle;
    public static String newsDescription;
    public static String newsImageUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_news, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerUpcoming);
        // LinearLayoutManager gives a single vertical column; no adapter is attached until a
        // response arrives, so the list stays blank until then.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        swipeRefresh.setColorSchemeResources(
                R.color.colorAccent,
                R.color.colorPrimaryDark,
                R.color.colorPrimary,
                R.color.colorAccent);
        // Taps are caught on the RecyclerView itself rather than inside the adapter, so the
        // listener keeps working after loadNews replaces the adapter.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView, new NewsClickListener(this)));
        // The image slots appear only when MyPreference.getPromoStatus() is exactly the string "1"; any other
        // value leaves them as the layout declares.
        if (MyPreference.getPromoStatus().equals("1")) {
            rootView.findViewById(R.id.img1).setVisibility(View.VISIBLE);
            // Each slot loads the entry of MyPreference.imageUrls at the index given by MyPreference.randomIndex(0,
            // 12), so the two slots make separate calls.
            Glide.with(getContext()).load(MyPreference.imageUrls.get(MyPreference.randomIndex(0, 12))).into((ImageView) rootView.findViewById(R.id.img1));
            rootView.findViewById(R.id.img2).setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(MyPreference.imageUrls.get(MyPreference.randomIndex(0, 12))).into((ImageView) rootView.findViewById(R.id.img2));
            // The two slots get different click listener classes, so a tap on each one is handled
            // separately.
            rootView.findViewById(R.id.img1).setOnClickListener(new PreferenceClickListener(this));
            rootView.findViewById(R.id.img2).setOnClickListener(new SecondaryPreferenceClickListener(this));
        }
        // Both ad views are shown together, only when MyPreference.getAdLabelStatus() equals "1".
        if (MyPreference.getAdLabelStatus().equals("1")) {
            rootView.findViewById(R.id.ads).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ads2).setVisibility(View.VISIBLE);
        }
        // The first load runs on every view creation, so coming back to the fragment after its
        // view was destroyed fetches the news again.
        loadNews();
        return rootView;
    }

    public void loadNews() {
        try {
            // With no activity or no network, nothing is requested and the spinner is never
            // started, so there is nothing to stop.
            if (getActivity() != null && isNetworkAvailable()) {
                startRefreshing(swipeRefresh);
                // The base address is stored encrypted and passed through
                // SafeDecrypter.decryptOrEmpty before buildApi. enqueue runs the request
                // asynchronously, so loadNews returns at once.
                buildApi(SafeDecrypter.decryptOrEmpty("77D37A1DCBC9FF089761B3FFA6C978D291777186834B9DA85103050C4DD40F3723BA21570E1F679FAF79FE9F577072C4"))
                        .getNews().enqueue(new Callback<NewsResponse>() {
                    @Override
                    public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
                        try {
                            // A null body, a null success flag (unboxing the Boolean) or a null
                            // list throws here; the catch below drops it and the old adapter stays
                            // in place.
                            if (response.body().getSuccess()) {
                                // A new list is built for each response, so a refresh replaces
                                // rather than appends: a reply of 5 items after one of 8 leaves 5
                                // rows.
                                newsList = new ArrayList<>();
                                // An empty list gets an empty adapter too, so taps read the list
                                // on screen.
                                if (response.body().getNewsList().size() > 0) {
                                    newsList.addAll(response.body().getNewsList());
                                    newsAdapter = new NewsAdapter(getActivity(), newsList);
                                    recyclerView.setAdapter(newsAdapter);
                                    newsAdapter.notifyDataSetChanged();
                                } else {
                                    newsAdapter = new NewsAdapter(getActivity(), newsList);
                                    recyclerView.setAdapter(newsAdapter);
                                }
                                stopRefreshing(swipeRefresh);
                            }
                        } catch (Exception ignored) {

                        }
                        // Runs after the try on every path, including success false and a
                        // swallowed exception, so the spinner cannot be left spinning.
                        stopRefreshing(swipeRefresh);
                    }

                    @Override
                    public void onFailure(Call<NewsResponse> call, Throwable t) {
                        stopRefreshing(swipeRefresh);
                        // The callback can arrive after the fragment is detached; getString and
                        // the toast need an attached activity, hence the check.
                        if (getActivity() != null) {
                            showToast(getActivity(), getString(R.string.inter_conn_weak));
                        }
                    }
                });
            }
        } catch (Exception ignored) {

        }
    }
}
