/*
 * Lists the leagues of one country, chosen by the static countryName, and lets the user mark that
 * country's entry as a favourite. onCreate first reads the saved favourites. It then takes the
 * league data from the cached JSON under "LeaguesCountry", or, when that cache is empty, from a
 * POST whose reply LeagueListHandler parses the same way. Both paths find the country whose name
 * matches countryName ignoring case, store its position in the static leagueId, fill the adapter
 * and set the favourite icon. The toggle in onClick keys the map stored under "Level" by that
 * leagueId.
 */
package melnofen.dreamapp11.orignalscore.footballlive.score.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import common.core.util.PrefsHelper;
import com.jayshreerama.ramramharehar.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import app.match.detail.LeagueFavTypeToken;
import app.match.detail.LeagueTableTypeToken;
import app.match.detail.StringMapTypeToken;
import app.ui.adapter.LeagueDetailsAdapter;
import app.data.countries.CountryEntry;
import app.data.countries.CountryList;
import app.data.countries.LeagueItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class ActivityLeagueDetailscreen extends AppCompatActivity implements View.OnClickListener, LeagueDetailsAdapter.LeagueDetailsListener {

    /**
     * Favourite flags keyed by leagueId; loadFavorites rebuilds them from the "Level" preference,
     * so an in-memory change not yet saved is lost on the next load.
     */
    public HashMap<Integer, Boolean> favorites = new HashMap<>();
    public RecyclerView recyclerLeagues;
    public ImageView backButton, favoriteButton;
    public RoundedImageView countryFlag;
    public TextView countryLabel;
    public ProgressDialog progressDialog;
    public LeagueDetailsAdapter leagueAdapter;
    /**
     * Set by the caller before this screen starts; countryName picks the country out of the league
     * data and also fills the header label.
     */
    public static String countryName, countryImageUrl;
    public CountryEntry currentGroup = new CountryEntry();
    public CountryList leagueResponse = new CountryList();
    public ArrayList<CountryEntry> leagueGroups = new ArrayList<>();
    public ArrayList<LeagueItem> teamEntries = new ArrayList<>();
    public HashMap<String, String> cachedCountry = new HashMap<>();
    /**
     * Position of the matched country in the parsed country list, reused as the favourite key; it
     * is static, so if no country matches it keeps the value it had before.
     */
    public static int leagueId;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivbt_back:
                finish();
                break;

            case R.id.ivbt_favorite:
                loadFavorites();
                // A league with no entry counts as not favourite. Loading just before means a
                // toggle saved elsewhere is not overwritten.
                if (Boolean.TRUE.equals(favorites.get(leagueId))) {
                    favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favaritesmall));
                    favorites.put(leagueId, false);
                } else {
                    favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favaritered));
                    favorites.put(leagueId, true);
                }
                Gson gson = new Gson();
                new LeagueFavTypeToken(this);
                // Gson writes the Integer keys as JSON strings, for example {3=true} becomes
                // {"3":true}, and loadFavorites reads them back as integers through its
                // HashMap<Integer, Boolean> type.
                PrefsHelper.setValue(getApplicationContext(), "Level", gson.toJson(favorites));
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaguedetailscreen);
        // Runs before any view exists; the button icon is set from it once leagueId is known.
        loadFavorites();
        favoriteButton = (ImageView) findViewById(R.id.ivbt_favorite);
        backButton = (ImageView) findViewById(R.id.ivbt_back);
        favoriteButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        countryLabel = (TextView) findViewById(R.id.lbl_countryname);
        countryFlag = (RoundedImageView) findViewById(R.id.iv_flag);
        // Glide shows the placeholder while countryImageUrl loads.
        Glide.with(ActivityLeagueDetailscreen.this).load(countryImageUrl).fitCenter().placeholder(R.drawable.ic_placeholder).into(countryFlag);
        // The empty-string prefix turns a null countryName into the text "null" rather than
        // failing.
        countryLabel.setText("" + countryName);
        recyclerLeagues = (RecyclerView) findViewById(R.id.rec_countryfavorite);
        // A grid with one column lays the rows out like a vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerLeagues.setLayoutManager(gridLayoutManager);
        leagueAdapter = new LeagueDetailsAdapter(this);
        // The user cannot dismiss the dialog; only the response handler closes it, on success or
        // on failure.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // The cache is a string map whose "Country" entry holds JSON parsed below into a
        // CountryList; when nothing parses into a non-empty map, the list is fetched over the
        // network instead.
        cachedCountry = new Gson().fromJson(PrefsHelper.getValue(getApplicationContext(), "LeaguesCountry"), new StringMapTypeToken(ActivityLeagueDetailscreen.this).getType());
        if (cachedCountry == null || cachedCountry.size() <= 0) {
            progressDialog.show();
            AsyncHttpClient client = new AsyncHttpClient();
            client.setConnectTimeout(2000);
            client.setResponseTimeout(2000);
            // Posts with no parameters; LeagueListHandler updates views from its callbacks, which
            // relies on it being created here on the UI thread.
            client.post(getResources().getString(R.string.AllLeagueURL), new LeagueListHandler());
        } else {
            currentGroup = new CountryEntry();
            leagueGroups = new ArrayList<>();
            String responseString = new String(cachedCountry.get("Country"));
            Log.d("ActivityLeagueDetailscreen=>>", "onSuccess: " + responseString);
            Type dataType = new LeagueTableTypeToken(ActivityLeagueDetailscreen.this).getType();
            leagueResponse = new CountryList();
            leagueResponse = new Gson().fromJson(responseString, dataType);
            currentGroup = new CountryEntry();
            // Scans every country; for the one whose name equals countryName ignoring case, for
            // example "spain" against "Spain", it copies the id, name and page URL of each league
            // into a fresh LeagueItem list.
            for (int i = 0; i < leagueResponse.getCountries().size(); i++) {
                if (leagueResponse.getCountries().get(i).getName().equalsIgnoreCase(countryName)) {
                    leagueId = i;
                    teamEntries = new ArrayList<>();
                    for (int j = 0; j < leagueResponse.getCountries().get(i).getLeagues().size(); j++) {
                        LeagueItem leagues = new LeagueItem();
                        leagues.setId(leagueResponse.getCountries().get(i).getLeagues().get(j).getId());
                        leagues.setName(leagueResponse.getCountries().get(i).getLeagues().get(j).getName());
                        leagues.setPageUrl(leagueResponse.getCountries().get(i).getLeagues().get(j).getPageUrl());
                        teamEntries.add(leagues);
                        // The group takes its title from the country code and its url field from
                        // the country name.
                        currentGroup.title = leagueResponse.getCountries().get(i).getCcode();
                        currentGroup.leagues = teamEntries;
                        currentGroup.url = leagueResponse.getCountries().get(i).getName();
                        leagueGroups.add(currentGroup);
                    }
                }
            }
            // The adapter gets the groups before it is attached to the list, and this activity is
            // set as its listener.
            leagueAdapter.matches = leagueGroups;
            recyclerLeagues.setAdapter(leagueAdapter);
            leagueAdapter.listener = ActivityLeagueDetailscreen.this;
            // The red icon shows only when the loaded favourites hold true for leagueId; a missing
            // entry shows the plain icon.
            favoriteButton.setBackground(getResources().getDrawable(Boolean.TRUE.equals(favorites.get(leagueId)) ? R.drawable.ic_favaritered : R.drawable.ic_favaritesmall));
        }
    }

    /**
     * Reply handler for the league request; it repeats the cached branch of onCreate, so a change
     * to how leagues are grouped must be made in both places.
     */
    public class LeagueListHandler extends AsyncHttpResponseHandler {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] response) {
            // The dialog is closed before parsing, so a parse error still leaves it closed.
            progressDialog.dismiss();
            currentGroup = new CountryEntry();
            leagueGroups = new ArrayList<>();
            // Decodes the reply bytes with the platform default charset.
            String responseString = new String(response);
            Log.d("ActivityLeagueDetailscreen=>>", "onSuccess: " + responseString);
            Type dataType = new TypeToken<CountryList>() {
            }.getType();
            leagueResponse = new Gson().fromJson(responseString, dataType);

            currentGroup = new CountryEntry();
            // Uses the same matching as onCreate: a case-insensitive name match sets leagueId and
            // builds that country's league list.
            for (int i = 0; i < leagueResponse.getCountries().size(); i++) {
                if (leagueResponse.getCountries().get(i).getName().equalsIgnoreCase(countryName)) {
                    leagueId = i;
                    teamEntries = new ArrayList<>();
                    for (int j = 0; j < leagueResponse.getCountries().get(i).getLeagues().size(); j++) {
                        LeagueItem leagues = new LeagueItem();
                        leagues.setId(leagueResponse.getCountries().get(i).getLeagues().get(j).getId());
                        leagues.setName(leagueResponse.getCountries().get(i).getLeagues().get(j).getName());
                        leagues.setPageUrl(leagueResponse.getCountries().get(i).getLeagues().get(j).getPageUrl());
                        teamEntries.add(leagues);
                        currentGroup.leagues = teamEntries;
                        currentGroup.title = leagueResponse.getCountries().get(i).getCcode();
                        currentGroup.url = leagueResponse.getCountries().get(i).getName();
                        leagueGroups.add(currentGroup);
                    }
                }
            }
            leagueAdapter.matches = leagueGroups;
            recyclerLeagues.setAdapter(leagueAdapter);
            leagueAdapter.listener = ActivityLeagueDetailscreen.this;
            // The favourites were loaded in onCreate, so the icon reflects what was stored when
            // the screen opened.
            favoriteButton.setBackground(getResources().getDrawable(Boolean.TRUE.equals(favorites.get(leagueId)) ? R.drawable.ic_favaritered : R.drawable.ic_favaritesmall));
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
            // There is no retry or message; after a failure the list stays empty and the favourite
            // icon keeps its layout default.
            ActivityLeagueDetailscreen.this.progressDialog.dismiss();
            Log.d("ActivityLeagueDetailscreen=>>", "onFailure: " + e.getMessage());
        }
    }

    /**
     * Replaces the map with what is stored under "Level", or with an empty map when nothing is
     * stored.
     */
    public void loadFavorites() {
        favorites = new Gson().fromJson(PrefsHelper.getValue(getApplicationContext(), "Level"), new TypeToken<HashMap<Integer, Boolean>>() {
        }.getType());
        if (favorites == null) {
            favorites = new HashMap<>();
        }
    }
}
