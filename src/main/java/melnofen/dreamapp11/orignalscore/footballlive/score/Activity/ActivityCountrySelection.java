/*
 * Shows the countries returned by the leagues endpoint in a four-column grid and records which
 * ones the user marks as favourite. onCreate sets up the grid and the adapter, then posts the
 * request. CountryResponseHandler parses the reply into CountryEntry groups, each holding the
 * country code in title, the country name in url, and its leagues. It caches the raw JSON under
 * "LeaguesCountry", resets the "favlist" and "Level" preferences to one unselected entry per
 * position, and passes the groups to the adapter. Each checkbox change comes back through
 * onItemClickListener to toggleFavorite, which edits the stored "favlist" map, keyed by grid
 * position.
 */
package melnofen.dreamapp11.orignalscore.footballlive.score.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jayshreerama.ramramharehar.R;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import util.http.HttpHelper;

import common.core.util.PrefsHelper;

import app.data.countries.CountryEntry;
import app.data.countries.CountryList;
import app.data.countries.LeagueItem;
import app.data.models.FlagText;
import app.match.detail.CountrySelectionDoneListener;
import app.match.detail.LevelMapTypeToken;
import app.ui.adapter.CountryAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityCountrySelection extends Activity implements CountryAdapter.CountrySelectionListener{

    public static final int NO_ERROR = 0;

    /**
     * Working copy of the "favlist" preference. It is reloaded from storage on every toggle and
     * keyed by the grid position of the country.
     */
    public HashMap<Integer,ArrayList<FlagText>> favoriteCountries = new HashMap<Integer,ArrayList<FlagText>>();
    /**
     * Position to expanded flag. Every position is set to false on load and saved as "Level".
     */
    public HashMap<Integer,Boolean> levelStates = new HashMap<Integer, Boolean>();
    public HashMap<Integer,Boolean> checkedStates = new HashMap<Integer, Boolean>();
    /**
     * Country code to country name for each box checked in this session. It is kept only in
     * memory.
     */
    public HashMap<String,String> selectedCountries = new HashMap<String,String>();

    /**
     * Default "favlist" built on each load: one disabled entry per grid position.
     */
    public HashMap<Integer,ArrayList<FlagText>> favoriteGroups = new HashMap<Integer,ArrayList<FlagText>>();
    /**
     * Scratch group reused by the parse loop; after the loop it holds the last country built.
     */
    public CountryEntry selectedGroup = new CountryEntry();

    public ArrayList<CountryEntry> countryGroups = new ArrayList<CountryEntry>();

    public RecyclerView countryRecycler;
    public CountryAdapter countryAdapter;
    /**
     * Holds the raw response under the single key "Country" so it can be saved as one JSON string.
     */
    public HashMap<String,String> savedCountryData = new HashMap<String,String>();
    public ProgressDialog progressDialog;
    public CountryList countryResponse;
    public ArrayList<LeagueItem> leagueList=new ArrayList<LeagueItem>();




    /**
     * Applies one checkbox change at a grid position. It updates selectedCountries, reloads the
     * "favlist" map from preferences, adds or removes that position's entry, and writes the map
     * back. Reading the stored map first makes preferences the only source, so the field cannot
     * drift from what is saved.
     */
    void toggleFavorite(int position,boolean isChecked)
    {

        if (isChecked) {
            selectedCountries.put(countryGroups.get(position).title,countryGroups.get(position).url);
        }else{
            selectedCountries.remove(countryGroups.get(position).title);
        }
        favoriteCountries = new HashMap<Integer,ArrayList<FlagText>>();

        Gson gson = new Gson();
        Gson gson1 = new Gson();
        String json1 = PrefsHelper.getValue(ActivityCountrySelection.this, "favlist");
        Type type1 = new TypeToken<HashMap<Integer,ArrayList<FlagText>>>(){}.getType();
        // Gson rebuilds the Integer keys from the JSON object's string keys using the TypeToken. A
        // null result is handled in both branches below.
        HashMap<Integer,ArrayList<FlagText>>  map2 = gson1.fromJson(json1, type1);
        favoriteCountries=map2;


        if (isChecked) {

            FlagText entry = new FlagText();
            entry.enabled = true;
            entry.label = countryGroups.get(position).title;
            // Each label assignment overwrites the previous one, so the stored entry ends up
            // holding the country name (url), not the code (title).
            entry.label = countryGroups.get(position).url;

            ArrayList<FlagText> entries = new ArrayList<FlagText>();
            entries.add(entry);

            if(favoriteCountries != null){
                // put replaces any list already at that position, so checking the same box twice
                // still leaves one entry. For example, checking position 2 stores
                // {"2":[{enabled:true,label:<country name>}]}.
                favoriteCountries.put(position, entries);
            }else {

                favoriteCountries= new HashMap<Integer,ArrayList<FlagText>>();
            }
            System.out.println("=AddContryList=>>" + favoriteCountries.size());
            PrefsHelper.setValue(ActivityCountrySelection.this, "favlist", new Gson().toJson(favoriteCountries));
        }
        else {

            if(map2!=null&&map2.size()>0) {
                // The int is boxed to an Integer key, which matches the Integer keys Gson
                // produced. A position that is not present leaves the map unchanged.
                favoriteCountries.remove(position);

            }else{
                favoriteCountries= new HashMap<Integer,ArrayList<FlagText>>();

            }
            PrefsHelper.setValue(ActivityCountrySelection.this, "favlist",new Gson().toJson(favoriteCountries));


        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_countryselection);

        ImageView doneButton = (ImageView) findViewById(R.id.ivbt_done);
        doneButton.setOnClickListener(new CountrySelectionDoneListener(this));
        countryRecycler = (RecyclerView) findViewById(R.id.rec_country);

        // Four columns per row.
        RecyclerView.LayoutManager layoutManager= new GridLayoutManager(this,4);
        countryRecycler.setLayoutManager(layoutManager);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        countryAdapter = new CountryAdapter(ActivityCountrySelection.this);
        countryRecycler.setAdapter(countryAdapter);
        // With the listener set, each checkbox change in the adapter comes back to
        // onItemClickListener.
        countryAdapter.listener=this;

        // Posted last, after the adapter exists, so the response handler always has an adapter to
        // fill. Both handler callbacks dismiss the dialog.
        HttpHelper.createClient(progressDialog,2000,2000).post(getResources().getString(R.string.AllLeagueURL),new CountryResponseHandler());

    }
    @Override
    public void onItemClickListener(int position, boolean isChecked) {
         toggleFavorite(position, isChecked);

      }

    public class CountryResponseHandler extends AsyncHttpResponseHandler
    {
        /*

Country Leagues Handler

  */
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

            // Both fields are replaced instead of cleared, so a repeated response rebuilds the
            // list and does not append to it.
            selectedGroup = new CountryEntry();
            countryGroups = new ArrayList<CountryEntry>();

            String Response = new String(responseBody);

            Log.d("ActivityCountrySelection=>>", "onSuccess: "+Response);
            Type type = new TypeToken<CountryList>(){}.getType();
            countryResponse = new Gson().fromJson(Response, type);


            // The raw response becomes a string value, so the saved preference looks like
            // {"Country":"<escaped JSON>"}.
            savedCountryData.put("Country",Response);
            Gson gson=new Gson();

            String json = gson.toJson(savedCountryData);

            SharedPreferences myPrefs =getSharedPreferences("LeaguesCountry",Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor =myPrefs.edit();
            prefsEditor.putString("LeaguesCountry", json);
            prefsEditor.commit();

            // One CountryEntry per country, in response order, which fixes the grid positions used
            // as keys elsewhere. A country with three tournaments yields one entry whose leagues
            // list has three LeagueItems, each copying id, name and page URL.
            for (int i=0;i<countryResponse.getCountries().size();i++) {

                List<CountryList.Tournament> namelist =new ArrayList<>();
                   namelist =countryResponse.getCountries().get(i).getLeagues();
                // A new list per country, so each group keeps its own leagues and does not share
                // one list.
                leagueList = new ArrayList<LeagueItem>();


                for (int j=0;j<namelist.size();j++) {

                    LeagueItem leagueItem2=new LeagueItem();
                    leagueItem2.setId(countryResponse.getCountries().get(i).getLeagues().get(j).getId());
                    leagueItem2.setName(countryResponse.getCountries().get(i).getLeagues().get(j).getName());
                    leagueItem2.setPageUrl(countryResponse.getCountries().get(i).getLeagues().get(j).getPageUrl());
                    leagueList.add(leagueItem2);

                }

                selectedGroup = new CountryEntry();
                selectedGroup.title = countryResponse.getCountries().get(i).getCcode();
                selectedGroup.leagues = leagueList;
                selectedGroup.url = countryResponse.getCountries().get(i).getName();
                countryGroups.add(selectedGroup);
            }

            // For N groups this writes keys 0 to N−1, each with one disabled entry. Saving it as
            // "favlist" replaces any favourites stored before.
            for (int i = 0; i < countryGroups.size(); ++i) {

                FlagText entry = new FlagText();
                entry.enabled = false;
                entry.label = countryGroups.get(i).title;
                entry.label = countryGroups.get(i).url;

                ArrayList<FlagText> entries = new ArrayList<FlagText>();
                entries.add(entry);

                favoriteGroups.put(i, entries);
            }

            Gson gsonPrefs = new Gson();
            PrefsHelper.setValue(ActivityCountrySelection.this, "favlist",gsonPrefs.toJson(favoriteGroups));


            //Default Level
            int countryGroupCount =countryGroups.size();
            Gson gsonlevel = new Gson();
            Type typelevel = new LevelMapTypeToken(ActivityCountrySelection.this).getType();
            // Each pass saves the whole map so far, so the final "Level" value holds all N
            // positions set to false.
            for (int j = 0; j <countryGroupCount; ++j) {
                levelStates.put(j, Boolean.FALSE);
                PrefsHelper.setValue(getApplicationContext(),"Level", gsonlevel.toJson(levelStates));

            }

            progressDialog.dismiss();

            // The adapter gets the same list that toggleFavorite indexes, so grid positions and
            // list indexes match.
            countryAdapter.setData(countryGroups);
        }
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // The dialog cannot be cancelled by the user, so it has to be dismissed here too. The
            // grid stays empty.
            progressDialog.dismiss();
            Log.d("ActivityCountrySelection=>>","onFailure: "+error.getMessage());
        }

    }

}
