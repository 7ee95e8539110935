/*
 * Shows one match's tournament, date and venue, fetched as JSON from a remote match-details
 * endpoint keyed by the static matchId. onCreateView inflates the layout, shows a blocking spinner
 * and starts an asynchronous GET. MatchFactsHandler then fills the three text views and switches
 * between the data layout and the no-match layout, dismissing the spinner on success, parse error
 * or request failure. The same view can also show a promotional image and an ad label, each
 * controlled by a flag read from MyPreference.
 */
package app.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.jayshreerama.ramramharehar.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

import org.json.JSONObject;

public class MatchFactsFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Bound in onCreateView and written later by the MatchFactsHandler callbacks, so the callbacks
     * need these set before they run.
     */
    public TextView tournamentView, dateView, venueView;
    public RelativeLayout noMatchLayout, dataLayout;
    /**
     * Static, so it is shared by every instance of this fragment. It is read only when
     * onCreateView builds the request URL, so it must be set before the view is created; a null
     * value puts the text "null" into the URL.
     */
    public static String matchId;
    public ProgressDialog progressDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_matchfact, container, false);
        tournamentView = (TextView)v.findViewById(R.id.txt_turnament);
        dateView = (TextView)v.findViewById(R.id.txt_date);
        venueView = (TextView)v.findViewById(R.id.txt_venue);
        noMatchLayout = (RelativeLayout)v.findViewById(R.id.relnomatch);
        dataLayout= (RelativeLayout)v.findViewById(R.id.reldataview);
        TextView status=(TextView)v.findViewById(R.id.txt_Status);
        // The dialog cannot be cancelled by the user, so only the handler callbacks dismiss it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The match id is the only variable part; the country code and tab query parameters are
        // fixed.
        String url = "https://www.fotmob.com/matchDetails?matchId="+matchId+"&ccode3=IND&tab=matchfacts";

        // Shown before the request starts, so a fast callback finds the dialog already showing
        // when it dismisses it.
        progressDialog.show();
        AsyncHttpClient client = new AsyncHttpClient();
        // The connect and response timeouts are both 2000 ms; a slower server ends in onFailure,
        // which shows the no-match layout.
        client.setTimeout(2000);
        client.setResponseTimeout(2000);
        client.get(url,new MatchFactsHandler());

        // The promo image is shown only when the flag is exactly "1"; any other value leaves the
        // image with the visibility set in the layout.
        if (MyPreference.getPromoStatus().equals("1"))
        {
            v.findViewById(R.id.img1).setVisibility(View.VISIBLE);
            // randomIndex(0, 11) indexes imageUrls, so the list must cover every index that call
            // can return.
            Glide.with(getContext())
                    .load(MyPreference.imageUrls.get(MyPreference.randomIndex(0, 11)))
                    .into((ImageView) v.findViewById(R.id.img1));
            v.findViewById(R.id.img1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    MyPreference.openPromoLink(getContext());
                }
            });
        }

        // As with the promo flag, only the exact value "1" makes the ad label visible.
        if(MyPreference.getAdLabelStatus().equals("1"))
        {
            v.findViewById(R.id.ads).setVisibility(View.VISIBLE);
        }

        return v;
    }
    /**
     * Created on the UI thread in onCreateView, so the library delivers its callbacks there and
     * they can update views directly.
     */
    public class MatchFactsHandler extends AsyncHttpResponseHandler{
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // Each getJSONObject on the content.matchFacts.infoBox path throws when its key is
            // missing, and the catch then shows the no-match layout. For example, a response with
            // a date and a tournament but no "Stadium" object shows no match facts at all.
            try {
                // The bytes are decoded with the platform default charset.
                String response = new String(responseBody);
                JSONObject jsonObject = new JSONObject(response);
                JSONObject content = jsonObject.getJSONObject("content");
                JSONObject matchFacts = content.getJSONObject("matchFacts");
                JSONObject infoBox = matchFacts.getJSONObject("infoBox");
                JSONObject matchDate = infoBox.getJSONObject("Match Date");
                JSONObject tournament = infoBox.getJSONObject("Tournament");
                JSONObject Stadium = infoBox.getJSONObject("Stadium");

                // A missing or JSON-null date shows "----"; any other value is shown as the text
                // it holds.
                if (matchDate.isNull("dateFormatted")){
                    dateView.setText("----");
                }
                else if(matchDate.getString("dateFormatted") != null){
                    dateView.setText(matchDate.getString("dateFormatted"));
                }else if(matchDate.getString("dateFormatted").equalsIgnoreCase("null")){
                    dateView.setText("----");
                }else {
                    dateView.setText(matchDate.getString("dateFormatted"));
                }

                // Same rule as the date: a missing or null league name shows "----", otherwise the
                // name is shown.
                if (tournament.isNull("leagueName")){
                    tournamentView.setText("----");
                }
                else if(tournament.getString("leagueName") != null){
                    tournamentView.setText(tournament.getString("leagueName"));
                }else if(tournament.getString("leagueName").equalsIgnoreCase("null")){
                    tournamentView.setText("----");
                }  else
                {
                    tournamentView.setText(tournament.getString("leagueName"));

                }

                // The venue text is "name,country". For example, name "Arena" and country "Spain"
                // give "Arena,Spain".
                if(Stadium!= null) {
                    // When the name is missing or null, venueView is not written and keeps
                    // whatever text the layout gave it.
                    if (!Stadium.isNull("name")) {
                        String stadium;
                        if (Stadium.getString("name") != null) {
                            stadium = Stadium.getString("name");
                        } else if (!Stadium.getString("name").equalsIgnoreCase("null")) {
                            stadium = Stadium.getString("name");
                        } else {
                            stadium = null;
                        }
                        String place;
                        // A missing or null country leaves place empty, which shows "----" even
                        // though the stadium has a name.
                        if (Stadium.isNull("country")) {
                            place = "";
                        } else if (Stadium.getString("country") != null) {
                            place = stadium + "," + Stadium.getString("country");
                        } else if (Stadium.getString("country").equalsIgnoreCase("null")) {
                            place = stadium + ",";
                        } else {
                            place = stadium + "," + Stadium.getString("country");
                        }
                        // An empty place only comes from a null country.
                        if (place == null) {
                            venueView.setText("----");
                        } else if (!place.equalsIgnoreCase("")) {
                            venueView.setText(place);
                        } else {
                            venueView.setText("----");
                        }
                    }
                }
                else {
                    venueView.setText("----");

                }
                // The layouts are switched and the spinner dismissed only after all three fields
                // have been written.
                noMatchLayout.setVisibility(View.GONE);
                dataLayout.setVisibility(View.VISIBLE);
                progressDialog.dismiss();
            }   catch (Exception e){
                progressDialog.dismiss();
                noMatchLayout.setVisibility(View.VISIBLE);
                dataLayout.setVisibility(View.GONE);
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            progressDialog.dismiss();
            noMatchLayout.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);

        }
    }
}
