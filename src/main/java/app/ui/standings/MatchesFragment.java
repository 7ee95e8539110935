/*
 * Lists the matches of the league whose id is in ActivityPointTable.pendingTab, fetched as JSON
 * from a remote endpoint. onCreateView shows a spinner, starts the GET, prepares a single-column
 * RecyclerView with a PointsMatchAdapter that reports clicks back to this fragment, and loads a
 * banner ad. MatchesHandler turns matchesTab.data.allMatches into MatchItem objects, gives the
 * list to the adapter, and attaches the adapter to the RecyclerView only after parsing succeeds.
 */
package app.ui.standings;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jayshreerama.ramramharehar.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityPointTable;

import app.ui.adapter.PointsMatchAdapter;
import app.data.models.standings.MatchItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment that displays the list of matches
 */
public class MatchesFragment extends Fragment implements PointsMatchAdapter.PointsMatchClickListener {
    private static final String TAG = "Fragment_PointMatches::=>";
    public RecyclerView recyclerView;
    public PointsMatchAdapter adapter;
    /**
     * Replaced by a new list on every successful response, then handed to the adapter.
     */
    public ArrayList<MatchItem> matches = new ArrayList<>();
    public FrameLayout adContainer;
    /**
     * Used as a scratch holder. Each loop iteration assigns a new MatchItem, so every entry added
     * to the list is a separate object.
     */
    public MatchItem match = new MatchItem();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    public ProgressDialog progressDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment__pointmatches, container, false);
        // Turns the int league id into text; for example, pendingTab 47 gives "47". The id is read
        // only here, so a later change to pendingTab needs a new view.
        String y = "";
        int Id = ActivityPointTable.pendingTab;
        y = new StringBuilder(y).append(Id).toString();
        // Requests the matches tab for the league, with fixed country and time-zone parameters.
        String url = "https://www.fotmob.com/leagues?id="+y+"&tab=matches&type=league&ccode3=IND&timeZone=Asia%2FCalcutta";
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(2000);
        client.setResponseTimeout(2000);
        // The handler reads recyclerView and adapter, which are assigned below. This works because
        // the callbacks are posted to the UI thread and run only after onCreateView returns.
        client.get(url, new MatchesHandler());
        recyclerView = v.findViewById(R.id.rec_countryfavorite);
        // A span count of 1 makes the grid a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PointsMatchAdapter(getActivity());
        // Row clicks in the adapter are passed back to this fragment through its clickListener.
        adapter.clickListener = this;
        adContainer = v.findViewById(R.id.mAdcotenerview);
        AdView mAdview;
        // Needs the fragment to be attached, since the activity supplies both the AdView context
        // and the ad unit id resource.
        Activity activity=getActivity();
        mAdview= new AdView(activity);
        mAdview.setAdUnitId(activity.getResources().getString(R.string.BannerAdsId));
        mAdview.setAdSize(AdSize.BANNER);
        // The AdView is put into its container before the ad request is made.
        adContainer.addView(mAdview);
        mAdview.loadAd(new AdRequest.Builder().build());
        return v;
    }
    public class MatchesHandler extends AsyncHttpResponseHandler {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // The whole response body is written to the debug log.
            String s = new String(responseBody);
            Log.d(TAG, "onSuccess: " + s);
            // The spinner is dismissed before parsing, so it is cleared even when the JSON is bad.
            progressDialog.dismiss();
            try {
                // A new list for each response, so the adapter never gets entries from an earlier
                // parse.
                matches = new ArrayList<>();
                JSONObject jsonObject = new JSONObject(s);
                JSONObject matchesTab=jsonObject.getJSONObject("matchesTab");
                JSONObject data=matchesTab.getJSONObject("data");
                // A missing key anywhere on this path throws. The catch only prints the stack
                // trace, so the RecyclerView stays without an adapter and shows nothing.
                JSONArray matchesArray = data.getJSONArray("allMatches");
                for (int i = 0; i < matchesArray.length(); i++) {
                    JSONObject MatchesJSONObject = matchesArray.getJSONObject(i);
                    match = new MatchItem();
                    // A missing or null string field defaults to "---"; a present value is stored
                    // as its text.
                    if (MatchesJSONObject.isNull("monthKey")){
                        match.monthKey = "---";
                    }else {
                        match.monthKey = MatchesJSONObject.getString("monthKey");
                    }
                    // round, roundName, pageUrl, shortName and startDateStr are read but not stored
                    if (MatchesJSONObject.isNull("round")){
                    }else {
                        MatchesJSONObject.getString("round");
                    }
                    if (MatchesJSONObject.isNull("roundName")){
                    }else {
                        MatchesJSONObject.getString("roundName");
                    }
                    if (MatchesJSONObject.isNull("pageUrl")){
                    }else {
                        MatchesJSONObject.getString("pageUrl");
                    }
                    if (MatchesJSONObject.isNull("id")){
                        match.id = "---";
                    }else {
                        match.id = MatchesJSONObject.getString("id");
                    }
                    // The nested object is read as JSON text and parsed again. A missing "home"
                    // key makes getString throw, which stops the whole list from being built.
                    JSONObject home = new JSONObject(MatchesJSONObject.getString("home"));
                    if (home.isNull("id")){
                        match.homeId = "---";
                    }else {
                        match.homeId = home.getString("id");
                    }
                    if (home.isNull("name")){
                        match.homeName = "---";
                    }else {
                        match.homeName = home.getString("name");
                    }
                    if (home.isNull("shortName")){
                    }else {
                        home.getString("shortName");
                    }
                    JSONObject away = new JSONObject(MatchesJSONObject.getString("away"));
                    if (away.isNull("id")){
                        match.awayId = "---";
                    }else {
                        match.awayId = away.getString("id");
                    }
                    if (away.isNull("name")){
                        match.awayName = "---";
                    }else {
                        match.awayName = away.getString("name");
                    }
                    if (away.isNull("shortName")){
                    }else {
                        away.getString("shortName");
                    }
                    // A missing or null cancelled, started or finished flag counts as false;
                    // getBoolean also accepts the strings "true" and "false".
                    JSONObject status = new JSONObject(MatchesJSONObject.getString("status"));
                    if (status.isNull("cancelled")){
                        match.cancelled = false;
                    }else {
                        match.cancelled = status.getBoolean("cancelled");
                    }
                    if (status.isNull("started")){
                        match.started = false;
                    }else {
                        match.started = status.getBoolean("started");
                    }
                    if (status.isNull("finished")){
                        match.finished = false;
                    }else {
                        match.finished = status.getBoolean("finished");
                    }
                    if (status.isNull("startDateStr")){
                    }else {
                        status.getString("startDateStr");
                    }
                    // The score text, for example "2 - 1", is stored as given, or "---" when it is
                    // absent.
                    if (status.isNull("scoreStr")){
                        match.score = "---";
                    }else {
                        match.score = status.getString("scoreStr");
                    }
                    // Matches are added in the order the response lists them.
                    matches.add(match);
                }
                // The adapter is attached only here, so a parse failure anywhere in the loop
                // leaves the list empty instead of partly filled.
                adapter.items = matches;
                recyclerView.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Only dismisses the spinner and logs; the list stays empty and no error layout is
            // shown.
            progressDialog.dismiss();
            Log.d(TAG, "onFailure: " + error.getMessage());
        }
    }
}
