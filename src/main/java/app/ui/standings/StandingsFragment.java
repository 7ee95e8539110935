/*
 * Shows the standings table of the league whose id is in ActivityPointTable.pendingTab, fetched as
 * JSON from a remote endpoint. onCreateView shows a spinner, starts the GET, attaches an empty
 * PointTableAdapter to a single-column RecyclerView and loads a banner ad. StandingsHandler reads
 * tableData, turns the first table of its "tables" array into PointTableEntry rows, and switches
 * between the data layout and the no-data layout. A JSON-null table, a parse error and a failed
 * request all end with the no-data layout showing.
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
import android.widget.RelativeLayout;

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

import app.ui.adapter.PointTableAdapter;
import app.data.models.standings.PointTableEntry;
import crypto.SafeDecrypter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment that displays the standings table
 */
public class StandingsFragment extends Fragment {
    private static final String TAG = "Fragment_Pointtable=>>";
    public ProgressDialog progressDialog;
    public RecyclerView recyclerView;
    public RelativeLayout dataLayout, noDataLayout;
    public PointTableAdapter adapter;
    /**
     * Replaced on each successful response; the adapter's rows field then refers to this same
     * list.
     */
    public ArrayList<PointTableEntry> rows = new ArrayList<>();
    /**
     * Scratch holder; a new entry is created for every table row.
     */
    public PointTableEntry row = new PointTableEntry();
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pointtable, container, false);
        int Id = ActivityPointTable.pendingTab;
        // Same league endpoint as the matches list, but with the table tab.
        String url = "https://www.fotmob.com/leagues?id="+Id+"&tab=table&type=league&ccode3=IND&timeZone=Asia%2FCalcutta";
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(2000);
        client.setResponseTimeout(2000);
        client.get(url, new StandingsHandler());
        noDataLayout = v.findViewById(R.id.relnodataview);
        dataLayout = v.findViewById(R.id.reldataview);
        // The data layout starts visible, so the empty list sits behind the spinner until the
        // response decides which layout stays.
        dataLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView = (RecyclerView) v.findViewById(R.id.rec_countryfavorite);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PointTableAdapter(getActivity());
        // Attached right away with no rows; the handler fills it in later.
        recyclerView.setAdapter(adapter);
        adContainer = (FrameLayout) v.findViewById(R.id.mAdcotenerview);
        AdView mAdview;
        Activity activity=getActivity();
        mAdview= new AdView(activity);
        mAdview.setAdUnitId(activity.getResources().getString(R.string.BannerAdsId));
        mAdview.setAdSize(AdSize.BANNER);
        adContainer.addView(mAdview);
        mAdview.loadAd(new AdRequest.Builder().build());
        return v;
    }
    public class StandingsHandler extends AsyncHttpResponseHandler {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            String s = new String(responseBody);
            Log.d(TAG, "onSuccess: " + s);
            // Dismissed before parsing, so every parse outcome finds the spinner gone.
            progressDialog.dismiss();
            try {
                rows = new ArrayList<>();
                JSONObject jsonObject = new JSONObject(s);
                // When tableData holds an object, getString returns its JSON text, which is parsed
                // again below. A JSON null comes back as the text "null" and picks the no-data
                // branch. A missing key throws and reaches the catch.
                String tableData = jsonObject.getString("tableData");
                if (tableData==null){
                    dataLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                } else if (tableData.equalsIgnoreCase("null")){
                    dataLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    dataLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    JSONObject tableObject = new JSONObject(tableData);
                    JSONArray pointsArray = tableObject.getJSONArray("tables");
                    // Only the first entry of "tables" is used; an empty array throws and shows
                    // the no-data layout.
                    JSONObject pointObject = pointsArray.getJSONObject(0);
                    JSONArray tableArray = pointObject.getJSONArray("table");
                    for (int j = 0; j < tableArray.length(); j++) {
                        JSONObject rowObj = tableArray.getJSONObject(j);
                        row = new PointTableEntry();
                        // qualColor, pageUrl, scoresStr and deduction are read but not stored
                        if (rowObj.isNull("qualColor")){

                        }else {
                            if(rowObj.getString("qualColor") != null) {
                                rowObj.getString("qualColor");
                            }else {

                            }
                        }
                        // Numeric fields default to 0 when missing or null, and the name defaults
                        // to "---".
                        if (rowObj.isNull("idx")){
                            row.idx = 0;
                        }else {
                            row.idx = rowObj.getInt("idx");
                        }
                        if (rowObj.isNull("name")){
                            row.name = "---";
                        }else {
                            row.name = rowObj.getString("name");
                        }
                        // With an id, the logo URL is a prefix from SafeDecrypter.decryptOrEmpty,
                        // then the id, then ".png"; for example, id 8456 gives the prefix followed
                        // by "8456.png". A null id leaves logoUrl null.
                        if (rowObj.isNull("id")){
                            row.logoUrl = null;
                        }else {
                            rowObj.getInt("id");
                            row.logoUrl = SafeDecrypter.decryptOrEmpty("5A169281EDDBC88769118763F945DC3589533DFD4DDB816A35A6B0E55FBD01C65C1D9B3FB71DE49579CB3FF64511D97EF63F1C0B93F9038808E9A3EE5048E6DD")+rowObj.getInt("id")+".png";
                        }
                        if (rowObj.isNull("pageUrl")){
                        }else {
                            rowObj.getString("pageUrl");
                        }
                        if (rowObj.isNull("played")){
                            row.played = 0;
                        }else {
                            row.played = rowObj.getInt("played");
                        }
                        if (rowObj.isNull("wins")){
                            row.wins = 0;
                        }else {
                            row.wins = rowObj.getInt("wins");
                        }
                        if (rowObj.isNull("draws")){
                            row.draws = 0;
                        }else {
                            row.draws = rowObj.getInt("draws");
                        }
                        if (rowObj.isNull("losses")){
                            row.losses = 0;
                        }else {
                            row.losses = rowObj.getInt("losses");
                        }
                        if (rowObj.isNull("scoresStr")){
                        }else {
                            rowObj.getString("scoresStr");
                        }
                        if (rowObj.isNull("goalConDiff")){
                            row.goalDiff = 0;
                        }else {
                            // The goal difference comes from the goalConDiff key.
                            row.goalDiff = rowObj.getInt("goalConDiff");
                        }
                        if (rowObj.isNull("pts")){
                            row.points = 0;
                        }else {
                            row.points = rowObj.getInt("pts");
                        }
                        if (rowObj.isNull("deduction")){
                        }else {
                            rowObj.getString("deduction");
                        }
                        // After each row, the adapter gets the growing list and is told to redraw.
                        // If a later row throws, the rows already added stay in the adapter, but
                        // the catch hides the data layout.
                        rows.add(row);
                        adapter.rows = rows;
                        adapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                // Reached on malformed JSON or a missing table, "tables" entry or "table" array.
                dataLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // A network error, a timeout or a non-2xx status shows the no-data layout, the same as
            // a parse failure.
            progressDialog.dismiss();
            Log.d(TAG, "onFailure: " + error.getMessage());
            dataLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }
}
