/*
 * Fetches the head-to-head history for the match in the static matchId and lists it one per row,
 * with an empty-state layout shown until matches arrive. onCreateView builds the views and a
 * non-cancellable ProgressDialog, then sends the GET request immediately, so matchId must be set
 * before the view is created. MatchResponseHandler dismisses the dialog and turns each entry of
 * content.h2h.matches into a MatchItem. Nested checks decide which fields each item gets, and the
 * finished list goes to HeadToHeadAdapter. Any exception during parsing is caught without action,
 * leaving the empty layout and the adapter as they were.
 */
package app.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jayshreerama.ramramharehar.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import app.data.details.MatchItem;
import app.ui.adapter.HeadToHeadAdapter;
import crypto.SafeDecrypter;
import util.http.HttpHelper;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class HeadToHeadFragment extends Fragment {
    /**
     * Rebuilt on every successful response; the adapter is given this list instance.
     */
    public ArrayList<MatchItem> matches = new ArrayList<>();
    public HeadToHeadAdapter headToHeadAdapter;

    public RecyclerView matchRecycler;
    public FrameLayout adContainer;
    public RelativeLayout noMatchLayout;
    /**
     * Static, so every instance shares it. It is appended as is into the request URL, so a null
     * value puts the text "null" there.
     */
    public static String matchId;
    /**
     * Scratch object: each loop pass points it at a new MatchItem, which is then filled and added
     * to matches.
     */
    public MatchItem currentMatch = new MatchItem();
    public ProgressDialog progressDialog;

    public HeadToHeadFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_headtohead, container, false);

        adContainer = rootView.findViewById(R.id.mAdcotenerview);
        TextView txt_drawmatch = rootView.findViewById(R.id.txt_drawmatch);
        noMatchLayout = rootView.findViewById(R.id.relnomatch);
        // The empty view starts visible and the list hidden; only a parsed response swaps them.
        noMatchLayout.setVisibility(View.VISIBLE);
        TextView txt_HomeTeamWin = rootView.findViewById(R.id.txt_HomeTeamWin);
        TextView txt_awayteamwin = rootView.findViewById(R.id.txt_awayteamwin);

        matchRecycler = rootView.findViewById(R.id.rec_countryfavorite);
        // One match per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        matchRecycler.setLayoutManager(gridLayoutManager);
        headToHeadAdapter = new HeadToHeadAdapter(getActivity());
        matchRecycler.setAdapter(headToHeadAdapter);
        matchRecycler.setVisibility(View.GONE);

        // The user cannot dismiss this spinner; the response callbacks close it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        Log.e("asyncHttpClient", "Mid:-- " + matchId);
        String str = matchId;

       // The client is handed the dialog that both handler callbacks dismiss.
       AsyncHttpClient asyncHttpClient = HttpHelper.createClient(progressDialog, 2000, 2000);
        Log.e("asyncHttpClient", "URL:-  https://www.fotmob.com/matchDetails?matchId=" + str + "&ccode3=IND&tab=headtohead");
      // Sent every time the view is created, so recreating the view repeats the request. The URL
      // combines the match id with fixed query parameters.
      asyncHttpClient.get(new StringBuilder().append("https://www.fotmob.com/matchDetails?matchId=")
                .append(str).append("&ccode3=IND&tab=headtohead").toString(), new MatchResponseHandler());

        return rootView;
    }

    /**
     * Callbacks for the head-to-head request; they touch the views from onCreateView, so they
     * assume that view still exists when the reply arrives.
     */
    public class MatchResponseHandler extends AsyncHttpResponseHandler {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // Decodes the body with the platform default charset.
            String result = new String(responseBody);
            // Dismissed before parsing so an exception below still closes the dialog.
            progressDialog.dismiss();
            // Reset before the try, but if parsing throws, this new empty list never reaches the
            // adapter.
            matches = new ArrayList<>();
            try {
                JSONObject response = new JSONObject(result);
                JSONObject content = response.getJSONObject("content");
                // Expects content.h2h.matches; a missing level throws and ends the whole parse in
                // the catch.
                JSONArray matchArray = content.getJSONObject("h2h").getJSONArray("matches");

                // One malformed entry throws out of the loop, and setMatches is then never
                // reached, so entries parsed before it are dropped as well.
                for (int i = 0; i < matchArray.length(); i++) {
                    currentMatch = new MatchItem();
                    JSONObject match = matchArray.getJSONObject(i);
                    Log.e("jSONObject5", "jSONObject5:--" + match);
                    // time is copied only when it is not JSON null, the text "null" in any case,
                    // or empty; those three give "----". Only a real time unlocks the nested
                    // fields below. Example: time "" gives "----", and the item is still added
                    // without team names or logos from this loop.
                    if (match.isNull("time")) {
                        currentMatch.time = "----";
                    } else if (match.getString("time") != null) {
                        currentMatch.time = "----";
                        if (match.getString("time").equalsIgnoreCase("null")) {
                            currentMatch.time = "----";
                        } else if (match.getString("time").equalsIgnoreCase("")) {
                            currentMatch.time = "----";
                        } else {
                            currentMatch.time = match.getString("time");
                            MatchItem item;
                            if (match.isNull("matchUrl")) {
                                Objects.requireNonNull(currentMatch);
                            } else if (match.getString("matchUrl") != null) {
                                Objects.requireNonNull(currentMatch);
                                if (match.getString("matchUrl").equalsIgnoreCase("null")) {
                                    Objects.requireNonNull(currentMatch);
                                } else if (match.getString("matchUrl").equalsIgnoreCase("")) {
                                    Objects.requireNonNull(currentMatch);
                                } else {
                                    item = currentMatch;
                                    match.getString("matchUrl");
                                    Objects.requireNonNull(item);
                                }
                            }

                            // league is read as a string and parsed again as an object; a missing
                            // key throws.
                            JSONObject league = new JSONObject(match.getString("league"));

                            // Team fields are filled only when league.name is present and not
                            // "null" or empty. Otherwise the item keeps just its time and what a
                            // fresh MatchItem holds.
                            if (league.isNull("name")) {
                                Objects.requireNonNull(currentMatch);
                            } else if (league.getString("name") != null) {
                                Objects.requireNonNull(currentMatch);
                                if (league.getString("name").equalsIgnoreCase("null")) {
                                    Objects.requireNonNull(currentMatch);
                                } else if (league.getString("name").equalsIgnoreCase("")) {
                                    Objects.requireNonNull(currentMatch);
                                } else {
                                    item = currentMatch;
                                    league.getString("name");
                                    Objects.requireNonNull(item);


                                    if (league.isNull("pageUrl")) {

                                        Objects.requireNonNull(currentMatch);
                                    } else if (league.getString("pageUrl") != null) {
                                        Objects.requireNonNull(currentMatch);
                                        if (league.getString("pageUrl").equalsIgnoreCase("null")) {

                                            Objects.requireNonNull(currentMatch);
                                        } else if (league.getString("pageUrl").equalsIgnoreCase("")) {

                                            Objects.requireNonNull(currentMatch);
                                        } else {
                                            item = currentMatch;
                                            league.getString("pageUrl");
                                            Objects.requireNonNull(item);
                                        }
                                    }
                                    JSONObject home = new JSONObject(match.getString("home"));

                                    // Home name follows the time rule: null, "null" or empty gives
                                    // "----".
                                    if (home.isNull("name")) {
                                        currentMatch.homeName = "----";
                                    } else if (home.getString("name") != null) {

                                        if (home.getString("name").equalsIgnoreCase("null")) {
                                            currentMatch.homeName = "----";
                                        } else if (home.getString("name").equalsIgnoreCase("")) {
                                            currentMatch.homeName = "----";
                                        } else {
                                            currentMatch.homeName = home.getString("name");
                                        }
                                    }

                                    MatchItem homeItem = currentMatch;
                                    home.getString("id");
                                    Objects.requireNonNull(homeItem);
                                    // homeLogo is first built from a decrypted prefix, the home id
                                    // and ".png"; the id checks below then decide its final value.
                                    // A missing "id" key makes getString throw and aborts the
                                    // response.
                                    currentMatch.homeLogo = SafeDecrypter.decryptOrEmpty("5A169281EDDBC88769118763F945DC3589533DFD4DDB816A35A6B0E55FBD01C65C1D9B3FB71DE49579CB3FF64511D97EF63F1C0B93F9038808E9A3EE5048E6DD") + home.getString("id") + ".png";
                                    Log.e("getteamlogo", "223:-- " + SafeDecrypter.decryptOrEmpty("5A169281EDDBC88769118763F945DC3589533DFD4DDB816A35A6B0E55FBD01C65C1D9B3FB71DE49579CB3FF64511D97EF63F1C0B93F9038808E9A3EE5048E6DD") + home.getString("id") + ".png");
                                    // A null, "null" or empty id leaves homeLogo as the string
                                    // "null". A real id rebuilds the prefix+id+".png" value; for
                                    // example, id "42" gives the prefix followed by "42.png".
                                    if (home.isNull("id")) {

                                        Objects.requireNonNull(currentMatch);
                                        currentMatch.homeLogo = "null";

                                    } else if (home.getString("id") != null) {
                                        Objects.requireNonNull(currentMatch);
                                        currentMatch.homeLogo = "null";


                                        if (home.getString("id").equalsIgnoreCase("null")) {
                                            Objects.requireNonNull(currentMatch);
                                            currentMatch.homeLogo = "null";


                                        } else if (home.getString("id").equalsIgnoreCase("")) {
                                            Objects.requireNonNull(currentMatch);
                                            currentMatch.homeLogo = "null";


                                        } else {
                                            item = currentMatch;
                                            home.getString("id");
                                            Objects.requireNonNull(item);
                                            currentMatch.homeLogo = SafeDecrypter.decryptOrEmpty("5A169281EDDBC88769118763F945DC3589533DFD4DDB816A35A6B0E55FBD01C65C1D9B3FB71DE49579CB3FF64511D97EF63F1C0B93F9038808E9A3EE5048E6DD") + home.getString("id") + ".png";
                                            Log.e("getteamlogo", "22:-- " + SafeDecrypter.decryptOrEmpty("5A169281EDDBC88769118763F945DC3589533DFD4DDB816A35A6B0E55FBD01C65C1D9B3FB71DE49579CB3FF64511D97EF63F1C0B93F9038808E9A3EE5048E6DD") + home.getString("id") + ".png");


                                            // The away team and status are read on this branch
                                            // only, that is, when the home id is real.
                                            JSONObject away = new JSONObject(match.getString("away"));

                                            // awayLogo follows the same rule as homeLogo: "null"
                                            // unless the away id is real, in which case it is the
                                            // prefix, the id and ".png".
                                            if (away.isNull("id")) {

                                                Objects.requireNonNull(currentMatch);
                                                currentMatch.awayLogo = "null";

                                            } else if (away.getString("id") != null) {
                                                Objects.requireNonNull(currentMatch);
                                                currentMatch.awayLogo = "null";

                                                if (away.getString("id").equalsIgnoreCase("null")) {
                                                    Objects.requireNonNull(currentMatch);
                                                    currentMatch.awayLogo = "null";

                                                } else if (away.getString("id").equalsIgnoreCase("")) {
                                                    Objects.requireNonNull(currentMatch);
                                                    currentMatch.awayLogo = "null";

                                                } else {
                                                    item = currentMatch;
                                                    away.getString("id");
                                                    Objects.requireNonNull(item);
                                                    currentMatch.awayLogo = SafeDecrypter.decryptOrEmpty("5A169281EDDBC88769118763F945DC3589533DFD4DDB816A35A6B0E55FBD01C65C1D9B3FB71DE49579CB3FF64511D97EF63F1C0B93F9038808E9A3EE5048E6DD") + away.getString("id") + ".png";
                                                    Log.e("getteamlogo", "22:-- " + SafeDecrypter.decryptOrEmpty("5A169281EDDBC88769118763F945DC3589533DFD4DDB816A35A6B0E55FBD01C65C1D9B3FB71DE49579CB3FF64511D97EF63F1C0B93F9038808E9A3EE5048E6DD") + away.getString("id") + ".png");


                                                    // The away name is set only when the away id is
                                                    // real, and falls back to "----" like the home name.
                                                    if (away.isNull("name")) {
                                                        currentMatch.awayName = "----";
                                                    } else if (away.getString("name") != null) {
                                                        currentMatch.awayName = "----";
                                                        if (away.getString("name").equalsIgnoreCase("null")) {
                                                            currentMatch.awayName = "----";
                                                        } else if (away.getString("name").equalsIgnoreCase("")) {
                                                            currentMatch.awayName = "----";

                                                        } else {
                                                            currentMatch.awayName = away.getString("name");
                                                        }

                                                    }

                                                    // status is parsed from its string form; a missing
                                                    // key or non-object text throws and aborts the
                                                    // response.
                                                    JSONObject status = new JSONObject(match.getString("status"));


                                                    // Each of started, cancelled and finished defaults
                                                    // to false when null. A value that getBoolean cannot
                                                    // read as a boolean throws.
                                                    if (status.isNull("started")) {
                                                        currentMatch.started = false;
                                                    } else {
                                                        currentMatch.started = status.getBoolean("started");
                                                    }


                                                    if (status.isNull("cancelled")) {
                                                        currentMatch.cancelled = false;
                                                    } else {
                                                        currentMatch.cancelled = status.getBoolean("cancelled");
                                                    }
                                                    if (status.isNull("finished")) {
                                                        currentMatch.finished = false;
                                                    } else {
                                                        currentMatch.finished = status.getBoolean("finished");
                                                    }

                                                    if (status.isNull("startTimeStr")) {
                                                        Objects.requireNonNull(currentMatch);
                                                    } else {
                                                        item = currentMatch;
                                                        status.getString("startTimeStr");
                                                        Objects.requireNonNull(item);
                                                    }
                                                    if (status.isNull("startDateStr")) {
                                                        Objects.requireNonNull(currentMatch);
                                                    } else {
                                                        item = currentMatch;
                                                        status.getString("startDateStr");
                                                        Objects.requireNonNull(item);
                                                    }
                                                }
                                            }

                                            away.isNull("name");
                                            // Here away and status are parsed again even though
                                            // the branch above may already have read them. Either
                                            // parse throwing ends the whole response.
                                            JSONObject status = new JSONObject(match.getString("status"));
                                            status.isNull("started");
                                            status.isNull("cancelled");
                                            status.isNull("finished");
                                            status.isNull("startTimeStr");
                                            status.isNull("startDateStr");
                                        }
                                    }

                                    // Reached after the home checks whatever their result, so
                                    // every entry with a valid league name must also carry
                                    // parseable away and status objects.
                                    JSONObject away = new JSONObject(match.getString("away"));

                                    away.isNull("id");
                                    away.isNull("name");
                                    JSONObject status = new JSONObject(match.getString("status"));
                                    status.isNull("started");
                                    status.isNull("cancelled");
                                    status.isNull("finished");
                                    status.isNull("startTimeStr");
                                    status.isNull("startDateStr");

                                }
                            }

                            league.isNull("pageUrl");

                            // Reached whenever time is real, even if league.name was missing, so
                            // home, away and status must still parse for such entries.
                            JSONObject home = new JSONObject(match.getString("home"));

                            home.isNull("name");

                            home.isNull("id");

                            JSONObject away = new JSONObject(match.getString("away"));

                            away.isNull("id");
                            away.isNull("name");
                            JSONObject status = new JSONObject(match.getString("status"));
                            status.isNull("started");
                            status.isNull("cancelled");
                            status.isNull("finished");
                            status.isNull("startTimeStr");
                            status.isNull("startDateStr");


                        }
                    }
                    match.isNull("matchUrl");

                    // Runs for every entry whatever the branches above did. An entry lacking
                    // league, home, away or status, or holding a value there that is not object
                    // text, throws and aborts the whole response.
                    JSONObject league = new JSONObject(match.getString("league"));

                    league.isNull("name");

                    league.isNull("pageUrl");


                    JSONObject home = new JSONObject(match.getString("home"));

                    home.isNull("name");

                    home.isNull("id");

                    JSONObject away = new JSONObject(match.getString("away"));

                    away.isNull("id");
                    away.isNull("name");
                    JSONObject status = new JSONObject(match.getString("status"));
                    status.isNull("started");
                    status.isNull("cancelled");
                    status.isNull("finished");
                    status.isNull("startTimeStr");
                    status.isNull("startDateStr");

                    // Added with whatever subset of fields the checks filled; entries are not
                    // filtered by their cancelled or finished flags.
                    matches.add(currentMatch);


                }
                // Hands over the rebuilt list only after every entry parsed without an exception.
                headToHeadAdapter.setMatches(matches);
                // The list replaces the empty view once there is a match to show.
                matchRecycler.setVisibility(matches.size() > 0 ? View.VISIBLE : View.GONE);
                // Zero parsed matches restores the state set in onCreateView.
                noMatchLayout.setVisibility(matches.size() > 0 ? View.GONE : View.VISIBLE);


            } catch (Exception e) {

            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Only the dialog closes; the empty layout from onCreateView stays and the request is
            // not retried.
            progressDialog.dismiss();
        }
    }
}
