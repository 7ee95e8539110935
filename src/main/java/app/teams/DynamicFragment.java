/*
 * Shows the match list screen. When its view is created it starts a shimmer placeholder, builds a
 * Retrofit client with a Gson converter and requests the matches for category "1". MatchCallback
 * handles the reply: it fills the static matchList, attaches a MatchListAdapter to recyclerView,
 * toggles loader and stops the shimmer. All of those views must therefore be assigned before the
 * request is sent.
 */
package app.teams;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.jayshreerama.ramramharehar.R;

import melnofen.dreamapp11.orignalscore.criclives.melnofen.dreamapp11.orignal.ApiInterface;

import crypto.SafeDecrypter;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;

public  class DynamicFragment extends Fragment {

    /**
     * Static, so it is shared with MatchCallback, which replaces it on every reply; it outlives
     * any single fragment instance.
     */
    public static ArrayList<MatchResult> matchList = new ArrayList<>();
    public static ArrayList<TeamInfo> team1Infos = new ArrayList<>();
    public String categoryId;
    public RecyclerView recyclerView;
    public RelativeLayout loader;
    public View rootView;

    public ShimmerFrameLayout shimmerView;

    public DynamicFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dynamic, container, false);
        recyclerView = rootView.findViewById(R.id.rvBottom);
        loader = rootView.findViewById(R.id.loader);
        shimmerView = rootView.findViewById(R.id.shimmer_view_container);
        // Hidden at the start; MatchCallback makes it visible only when the reply holds no
        // matches.
        loader.setVisibility(View.GONE);

        // start the shimmer animation
        shimmerView.startShimmer();
        shimmerView.setVisibility(View.VISIBLE);

        try {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(SafeDecrypter.decryptOrEmpty("89693D20F44CDA0A25873CEEC5730D1AECBC185E9FBD887893934B0699A071F4B28428572244DE6B439A99ED6F5B574E"));
            builder.addConverterFactory(GsonConverterFactory.create());

            Retrofit retrofit = builder.build();
            ApiInterface client = retrofit.create(ApiInterface.class);

            // A fixed category is passed to getMatchList, so any value set before onCreateView is
            // overwritten.
            categoryId="1";
            Log.e("cdcdcdcdcdcd", "categoryidmagic:--  " +categoryId);
            // enqueue returns at once; Retrofit delivers the result later on the main thread to
            // MatchCallback.
            client.getMatchList(categoryId)
                    .enqueue(new MatchCallback(DynamicFragment.this));

        } catch (Exception e) {
            // On an error here only a log line is written: the shimmer started above keeps running
            // and no adapter is set.
            Log.e("cdcdcdcdcdcd", "EE1:--  "+e.getMessage());
        }

        return rootView;
    }
}
