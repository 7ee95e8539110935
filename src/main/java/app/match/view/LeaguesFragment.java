/*
 * Loads the league catalogue from the AllLeagueURL resource whenever the page becomes visible
 * while added, and turns it into one CountryEntry per country in a searchable single-column list
 * whose adapter also marks favourites. setUserVisibleHint posts the request, and
 * LeaguesResponseHandler parses the reply, caches the raw text in preferences, fills the adapter
 * and rebuilds its favourite names from the "favlist" preference. onQueryTextChange filters the
 * adapter's shown list against its full copy, and updateFavorites rewrites "favlist". onCreate
 * must run before any load, since it builds the dialog each load shows, and onCreateView must run
 * before a reply arrives, since the handler uses the adapter and no-match layout it creates.
 */
package app.match.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jayshreerama.ramramharehar.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import ads.manager.AdManager;
import common.core.util.PrefsHelper;

import app.data.countries.CountryEntry;
import app.data.countries.CountryList;
import app.data.countries.LeagueItem;
import app.data.models.FlagText;
import app.ui.adapter.FavoriteLeaguesAdapter;
import app.ui.adapter.FavoriteMapTypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public class LeaguesFragment extends Fragment implements SearchView.OnQueryTextListener, FavoriteLeaguesAdapter.FavoriteChangeListener {
    public static final int ZERO_VALUE = 0;
    /**
     * Group position mapped to a list of FlagText entries, as last read in updateFavorites; it
     * mirrors the "favlist" preference, which is stored as JSON.
     */
    public HashMap<Integer, ArrayList<FlagText>> favorites = new HashMap<>();
    public RecyclerView recyclerView;
    public SearchView searchView;
    public FavoriteLeaguesAdapter leagueAdapter;
    public ProgressDialog progressDialog;
    public CountryList leagueResponse;
    /**
     * Scratch entry and list that the handler rebuilds on each reply; groups then becomes the
     * adapter's shown list.
     */
    public CountryEntry currentGroup = new CountryEntry();
    public ArrayList<CountryEntry> groups = new ArrayList<>();
    /**
     * Holds the raw reply under the single key "Country", and the handler saves this map as JSON.
     */
    public HashMap<String, String> countryCache = new HashMap<>();
    /**
     * Replaced for each country, so every CountryEntry owns its own league list.
     */
    public ArrayList<LeagueItem> leagueDetails = new ArrayList<>();
    public RelativeLayout noMatchLayout;
    public FrameLayout adContainer;

    public LeaguesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is built here once and shown again each time setUserVisibleHint is called
        // with true, so every reload reuses the same instance.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leagues, container, false);
        {
            // Loads a native ad of type "big" into the MainContainer view, using the first id in
            // AdManager.admobNativeIds.
            AdManager myAdManager = AdManager.getInstance(getActivity());
            int anh = R.id.MainContainer;
            ViewGroup bg = view.findViewById(anh);
            String admobId = AdManager.admobNativeIds[0];
            String facebookId = AdManager.facebookNativeIds[0];
            myAdManager.loadAdmobNativeAd(bg, admobId, "big");
        }
        searchView = view.findViewById(R.id.ic_searchview);
        noMatchLayout = view.findViewById(R.id.relnomatch);
        // Visible from the start, so the no-match message covers the list until a reply hides it.
        noMatchLayout.setVisibility(View.VISIBLE);
        searchView.setOnQueryTextListener(this);
        recyclerView = view.findViewById(R.id.rec_countryfavorite);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);
        leagueAdapter = new FavoriteLeaguesAdapter(getActivity());
        leagueAdapter.listener = this;
        recyclerView.setAdapter(leagueAdapter);
        adContainer = view.findViewById(R.id.mAdcotenerview);
        Activity activity = getActivity();
        AdView mAdView = new AdView(activity);
        mAdView.setAdUnitId(activity.getResources().getString(R.string.BannerAdsId));
        // A page made visible before it is attached (a pager's first page) loads here.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only an attached, visible fragment loads, because getResources needs an attached
        // fragment.
        if (isVisibleToUser && isAdded()) {
            // Raises LiveMatchesFragment's static flag, so that page reloads the next time it
            // becomes visible.
            LiveMatchesFragment.shouldRefresh = true;
            // The dialog can't be cancelled, so it stays up until the handler's onSuccess or
            // onFailure dismisses it.
            progressDialog.show();
            AsyncHttpClient client = new AsyncHttpClient();
            // The socket timeout and the connect timeout are both 2000 ms.
            client.setTimeout(2000);
            client.setConnectTimeout(2000);
            // Each call makes a new client and handler, so a second call while one is in flight
            // starts another request, and each reply rebuilds the adapter.
            client.post(getResources().getString(R.string.AllLeagueURL), new LeaguesResponseHandler());
        }
    }

    /**
     * Stores one group in "favlist" or drops it: true puts a single enabled FlagText under
     * grouPosition, replacing any list already there, and false removes that key. A missing
     * preference parses to null and is replaced by an empty map. Example: {2:[A]} with true for
     * position 5 becomes {2:[A],5:[B]}, and false for 2 then leaves {5:[B]}.
     */
    public void updateFavorites(boolean isFavorite, int grouPosition, String code, String name) {
        System.out.println("=a=ssssss=>" + grouPosition);
        favorites = new HashMap<>();
        Gson gson = new Gson();
        Gson g = new Gson();
        String json = PrefsHelper.getValue(getActivity(), "favlist");
        Type type = new TypeToken<HashMap<Integer, ArrayList<FlagText>>>() {
        }.getType();
        favorites = gson.fromJson(json, type);
        if (isFavorite) {
            FlagText flagText = new FlagText();
            flagText.enabled = true;
            flagText.label = code;
            // The label ends up holding name, and the response handler later collects that label
            // into favoriteName.
            flagText.label = name;
            ArrayList<FlagText> flagTexts = new ArrayList<>();

            flagTexts.add(flagText);
            if (favorites != null) {
                favorites.put(grouPosition, flagTexts);
            } else {
                favorites = new HashMap<>();
                favorites.put(grouPosition, flagTexts);
            }

            PrefsHelper.setValue(getActivity(), "favlist", new Gson().toJson(favorites));

        } else {
            // If the map is null or empty, an empty map is saved, so "favlist" holds a JSON map
            // after either branch.
            if (favorites != null && favorites.size() > 0) {
                favorites.remove(grouPosition);


            } else {
                favorites = new HashMap<>();
            }
            PrefsHelper.setValue(getActivity(), "favlist", new Gson().toJson(favorites));
        }
        // Reads the saved map back and prints each label to standard output; nothing here changes
        // state, though Objects.requireNonNull throws on a null entry.
        HashMap<Integer, ArrayList<FlagText>> obj = new HashMap<>();
        String jsong = PrefsHelper.getValue(getActivity(), "favlist");
        Type typeq = new TypeToken<HashMap<Integer, ArrayList<FlagText>>>() {
        }.getType();
        obj = new Gson().fromJson(jsong, typeq);
        for (Integer intkey : obj.keySet()) {
            ArrayList<FlagText> valuesKey = obj.get(intkey);
            for (int i = 0; i < valuesKey.size(); i++) {
                System.out.println("===>Selected=>>Code=>" + valuesKey.get(i).label);
                Objects.requireNonNull(valuesKey.get(i));
                System.out.println("===>Selected=>>Name=>null");

            }
        }

    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // Does nothing until a reply has filled both adapter lists. leagues is the full set and
        // leagueList is the one shown, and they are separate lists, so clearing leagueList loses
        // nothing.
        if (leagueAdapter.leagueList != null && leagueAdapter.leagues != null && leagueAdapter.leagues.size() > 0) {
            String query = newText.toLowerCase(Locale.getDefault());
            leagueAdapter.leagueList.clear();
            if (query.length() == 0) {
                leagueAdapter.leagueList.addAll(leagueAdapter.leagues);
            } else {
                for (CountryEntry info : leagueAdapter.leagues) {

                    // This is a case-insensitive substring test on url, which the handler fills
                    // with the country's name: the query "ind" keeps "India" and "Indonesia" but
                    // not "Spain".
                    if (info.url.toLowerCase(Locale.getDefault()).contains(query)) {
                        leagueAdapter.leagueList.add(info);
                    }
                }
            }
            leagueAdapter.notifyDataSetChanged();
        }

        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
    // Leagues Response Handler

    public class LeaguesResponseHandler extends AsyncHttpResponseHandler {
        /**
         * Builds one CountryEntry per country, in reply order. The title is the country code, url
         * is the country name, and leagues is a fresh list of LeagueItem copies holding the id,
         * name and page URL.
         */
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            currentGroup = new CountryEntry();
            groups = new ArrayList<>();
            String s = new String(responseBody);
            Log.d("FragmentLeagues=>", "onSuccess: " + s);
            Type type = new TypeToken<CountryList>() {
            }.getType();
            leagueResponse = new Gson().fromJson(s, type);

            // The map is saved as JSON under "LeaguesCountry" in the preferences file of the same
            // name, and commit writes synchronously.
            countryCache.put("Country", s);
            Context context = leagueAdapter.activity;
            String dataString = new Gson().toJson(countryCache);
            SharedPreferences.Editor editor = context.getSharedPreferences("LeaguesCountry", Context.MODE_PRIVATE).edit();
            editor.putString("LeaguesCountry", dataString);
            editor.commit();
            for (int i = 0; i < leagueResponse.getCountries().size(); i++) {
                leagueResponse.getCountries().get(i).getLeagues();
                leagueDetails = new ArrayList<>();
                for (int j = 0; j < leagueResponse.getCountries().get(i).getLeagues().size(); j++) {
                    LeagueItem leagueItem = new LeagueItem();
                    leagueItem.setId(leagueResponse.getCountries().get(i).getLeagues().get(j).getId());
                    leagueItem.setName(leagueResponse.getCountries().get(i).getLeagues().get(j).getName());
                    leagueItem.setPageUrl(leagueResponse.getCountries().get(i).getLeagues().get(j).getPageUrl());
                    leagueDetails.add(leagueItem);
                }
                currentGroup = new CountryEntry();
                currentGroup.title = leagueResponse.getCountries().get(i).getCcode();
                currentGroup.leagues = leagueDetails;
                currentGroup.url = leagueResponse.getCountries().get(i).getName();
                groups.add(currentGroup);
            }

            noMatchLayout.setVisibility(View.GONE);
            progressDialog.dismiss();
            // groups itself becomes the shown list, while leagues gets its own copy as the full
            // set that onQueryTextChange filters from.
            leagueAdapter.leagueList = groups;
            leagueAdapter.leagues = new ArrayList<>();
            leagueAdapter.leagues.addAll(leagueAdapter.leagueList);
            // Rebuilds favoriteName from "favlist" as the label of every enabled FlagText in every
            // group: {3:[label "A"]} yields ["A"]. With no saved favourites the map is null and
            // favoriteName stays empty.
            String json = PrefsHelper.getValue(leagueAdapter.activity, "favlist");
            Type type2 = new FavoriteMapTypeToken(leagueAdapter).getType();
            leagueAdapter.favoriteMap = new Gson().fromJson(json, type2);
            leagueAdapter.favoriteName = new ArrayList<>();
            if (leagueAdapter.favoriteMap != null) {
                for (Integer i : leagueAdapter.favoriteMap.keySet()) {
                    ArrayList<FlagText> list = leagueAdapter.favoriteMap.get(i);
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).enabled) {
                            leagueAdapter.favoriteName.add(list.get(j).label);
                        }
                    }
                }
            }
            leagueAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // The no-match layout returns, but the adapter keeps whatever an earlier reply gave
            // it.
            progressDialog.dismiss();
            Log.d("FragmentLeagues=>", "onFailure: " + error.getMessage());
            noMatchLayout.setVisibility(View.VISIBLE);
        }
    }

}
