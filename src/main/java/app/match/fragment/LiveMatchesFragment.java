/*
 * Shows live matches in a snapping horizontal scroller and finished results in a list below it,
 * with promo images and ad labels when the stored flags allow. On creation it wires both lists,
 * starts a one-second polling task whose replies LiveMatchesCallback uses to refill matches, and
 * sends one results request that ResultsCallback handles. Polling is started from onCreateView and
 * onResume and stopped in onPause. Taps on live items go to MatchClickListener and taps on results
 * go to ResultClickListener2.
 */
package app.match.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.jayshreerama.ramramharehar.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import app.match.adapter.MatchResultAdapter;
import app.match.adapter.MatchesAdapter;
import app.net.response.MatchInfo;
import app.news.model.MatchesResponse;
import app.ui.widget.RecyclerItemClickListener;
import recycler.pivot.Pivot;
import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class LiveMatchesFragment extends BaseFragment implements DiscreteScrollView.OnItemChangedListener {
    public View rootView;
    /**
     * The same list object is given to matchesAdapter, and LiveMatchesCallback clears and refills
     * it on every poll.
     */
    public ArrayList<MatchInfo> matches;
    public SwipeRefreshLayout swipeRefresh;
    public DiscreteScrollView matchesScroller;
    public RecyclerView upcomingRecycler;
    public MatchResultAdapter upcomingAdapter;
    public MatchesAdapter matchesAdapter;
    /**
     * Stays null until the first ResultsCallback reply assigns a fresh list.
     */
    public ArrayList<MatchesResponse.Match> upcomingMatches;
    /**
     * Incremented once per polling tick, so it is 1 on the first tick; LiveMatchesCallback
     * compares it to 3 to decide on a footer update.
     */
    public int tickCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_multiple_match, container, false);
        prefs = MyPreference.preferences;
        // Promo images and their click handlers are set up only when the stored promo status
        // equals "1"; otherwise both image views keep their layout visibility.
        if(MyPreference.getPromoStatus().equals("1"))
        {
            final ImageView imageView = rootView.findViewById(R.id.img1);
            imageView.setVisibility(View.VISIBLE);
            Glide.with(getContext()) .load(MyPreference.imageUrls .get(MyPreference.randomIndex(0, 11))) .into(imageView);

            final ImageView imageView2 = rootView.findViewById(R.id.img2);
            imageView2.setVisibility(View.VISIBLE);
            Glide.with(getContext()) .load(MyPreference.imageUrls .get(MyPreference.randomIndex(0, 11))) .into(imageView2);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyPreference.openPromoLink(getContext());
                }
            });
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyPreference.openPromoLink(getContext());
                }
            });
        }
        if(MyPreference.getAdLabelStatus().equals("1"))
        {
            rootView.findViewById(R.id.ads).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ads2).setVisibility(View.VISIBLE);
        }

        matches = new ArrayList<>();
        matchesScroller = rootView.findViewById(R.id.recyclerMatches);
        LinearLayout loadmore = rootView.findViewById(R.id.loaddaata);
        matchesScroller.setSlideOnFling(true);
        matchesScroller.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1.0f)
                .setMinScale(0.8f)
                .setPivotX(Pivot.HorizontalPivot.CENTER)
                .setPivotY(Pivot.VerticalPivot.CENTER)
                .build());
        matchesScroller.addOnItemChangedListener(this);
        matchesAdapter = new MatchesAdapter(getActivity(), matches, IMAGE_BASE_URL);
        matchesScroller.setAdapter(matchesAdapter);

        // Tap positions on the live scroller index straight into matches, which MatchClickListener
        // reads.
        matchesScroller.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), matchesScroller, new MatchClickListener(this)));

        upcomingRecycler = rootView.findViewById(R.id.recyclerUpcommingMatches);

        upcomingRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        upcomingRecycler.setItemAnimator(new DefaultItemAnimator());

        upcomingRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), upcomingRecycler,new ResultClickListener2(this)));

        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        // Pull-to-refresh is disabled, so only code drives the indicator: startRefreshing here and
        // stopRefreshing in the two callbacks.
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        startRefreshing(swipeRefresh);

        // Polling starts before onResume; the later call from onResume finds executor already set
        // and does nothing.
        startLiveRefresh();


        dismissProgress();



        try {
            // Without a network the results are never requested, and upcomingRecycler gets no
            // adapter, because only ResultsCallback sets one.
            if (isNetworkAvailable()) {

                HashMap<String, String> map = new HashMap<>();
                // Asks for results 1 to 10; the 1 passed to ResultsCallback is the position it
                // scrolls to after loading.
                map.put("start", "1");
                map.put("end", "10");

                buildApi(baseUrl).getAllMatchesResult(map).enqueue(new ResultsCallback(this, 1));
            }
        } catch (Exception ignored) {
        }


        return rootView;
    }

    /**
     * Non-null exactly while polling is scheduled; startLiveRefresh uses it as the guard against a
     * second executor.
     */
    public ScheduledExecutorService executor;
    public ScheduledFuture<?> scheduledTask;


    @Override
    public void onResume() {
        startLiveRefresh();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Cancelling the task and shutting down the executor stops the per-second requests while
        // the fragment is paused; resetting executor to null lets the next onResume start a new
        // one.
        super.onPause();
        if(executor != null)
        {
            scheduledTask.cancel(true);
            executor.shutdownNow();
            executor=null;
        }
    }

    @Override
    public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        MatchesAdapter.ViewHolder matchViewHolder = ((MatchesAdapter.ViewHolder) viewHolder);
    }

    public final void startLiveRefresh() {
        try {
            // This guard keeps a single polling thread across the calls from onCreateView and
            // onResume.
            if(executor == null) {
                executor = Executors.newSingleThreadScheduledExecutor();
                // The first run has no delay and later runs come every 1000 ms; each tick enqueues
                // a new live request with its own LiveMatchesCallback.
                scheduledTask = executor.scheduleAtFixedRate(new Runnable() {

                    @Override
                    public void run() {
                        tickCount++;
                        try {
                            // The network check runs on each tick, so offline ticks still advance
                            // tickCount but send nothing.
                            if (isNetworkAvailable()) {
                                buildApi(baseUrl).getAllLiveMatchs().enqueue(new LiveMatchesCallback(LiveMatchesFragment.this));
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    }, 0L, 1000,
                        TimeUnit.MILLISECONDS);
            }
        } catch (Exception e)
        {

        }
    }

}
