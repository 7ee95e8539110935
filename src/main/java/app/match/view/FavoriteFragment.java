/*
 * Shows the user's favorite countries as a one-column list, with three tab labels above it. When
 * the page becomes visible, setUserVisibleHint reads the stored "favlist" JSON and collects the
 * labels of enabled entries into favoriteName. It then calls loadFavorites, which parses the
 * stored "LeaguesCountry" JSON, keeps only countries whose name is in favoriteName, and hands the
 * result to the FavoriteAdapter. Tapping a tab label resets all three tabs through resetTabs
 * before showing the chosen list, and the country tab reloads favorites each time. Whether the
 * no-match layout shows depends on whichever of these runs last.
 */
package app.match.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jayshreerama.ramramharehar.R;

import common.core.util.PrefsHelper;
import app.data.countries.CountryEntry;
import app.data.countries.CountryList;
import app.data.countries.LeagueItem;
import app.data.models.FlagText;
import app.ui.adapter.FavoriteAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class FavoriteFragment extends Fragment implements View.OnClickListener, FavoriteAdapter.FavoriteListener {
    /**
     * Static, so every instance of this fragment shares the value; loadFavorites leaves it true
     * after each call.
     */
    public static boolean countriesLoaded;
    /**
     * Static like countriesLoaded; loadFavorites sets it to false.
     */
    public static boolean favoritesLoaded = false;
    public FavoriteAdapter favoriteAdapter;

    public FrameLayout mAdcotenerview;
    public CountryList data;
    /**
     * Favorite entries parsed from the "favlist" preference, keyed by integer; replaced on each
     * visible call of setUserVisibleHint, where it may become null.
     */
    public HashMap<Integer, ArrayList<FlagText>> favoriteMap = new HashMap();
    /**
     * Labels of enabled FlagText entries; loadFavorites tests country names against it with
     * contains, so duplicate labels do not change the result.
     */
    public ArrayList<String> favoriteName = new ArrayList();
    public CountryEntry finalObject = new CountryEntry();
    public GridLayoutManager gridLayoutManager;
    public TextView lblCountry;
    public TextView lblPlayer;
    public TextView lblTeam;
    public RecyclerView recycleviewPlayer;
    public RecyclerView recycleviewteam;
    public RecyclerView recyclerviewCountry;
    public RelativeLayout relativenomatch;
    /**
     * Rebuilt as a new list on each loadFavorites run, and that same list object becomes
     * favoriteAdapter.countries.
     */
    public ArrayList<CountryEntry> selectedCountries = new ArrayList();
    public ArrayList<LeagueItem> selectedLeagues = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite, container, false);
        this.recyclerviewCountry = (RecyclerView) view.findViewById(R.id.rec_countryfavorite);
        this.recycleviewPlayer = (RecyclerView) view.findViewById(R.id.rec_Playerfavorite);
        this.recycleviewteam = (RecyclerView) view.findViewById(R.id.rec_Teamfavorite);
        this.favoriteAdapter = new FavoriteAdapter(getActivity());
        this.lblTeam = (TextView) view.findViewById(R.id.lbl_team);
        this.lblCountry = (TextView) view.findViewById(R.id.lbl_country);
        this.lblPlayer = (TextView) view.findViewById(R.id.lbl_player);
        this.relativenomatch = (RelativeLayout) view.findViewById(R.id.relnomatch);
        // A span count of 1 lays the items out in a single column.
        this.gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        // 8 is View.GONE: the no-match layout stays hidden until a load finds nothing.
        this.relativenomatch.setVisibility(8);
        this.recyclerviewCountry.setAdapter(this.favoriteAdapter);
        // The adapter reports back to this fragment through its listener field.
        this.favoriteAdapter.listener = this;
        this.recyclerviewCountry.setLayoutManager(this.gridLayoutManager);
        this.recyclerviewCountry.setVisibility(0);
        this.lblTeam.setOnClickListener(this);
        this.lblCountry.setOnClickListener(this);
        this.lblPlayer.setOnClickListener(this);
        this.mAdcotenerview = (FrameLayout) view.findViewById(R.id.mAdcotenerview);
        Activity activityContext = getActivity();
        AdView adView = new AdView(activityContext);
        adView.setAdUnitId(activityContext.getResources().getString(R.string.BannerAdsId));
        // A page made visible before it is attached (a pager's first page) loads here.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the fragment is attached, getActivity returns null, so the work waits for the
        // call made from onCreateView.
        if (isVisibleToUser && isAdded()) {
            LiveMatchesFragment.shouldRefresh = true;
            boolean isLoaded = countriesLoaded;
            // The target type comes from FavoriteMapToken so that Gson builds Integer keys and
            // FlagText elements rather than plain maps; a null result takes the else branch below.
            this.favoriteMap = (HashMap) new Gson().fromJson(PrefsHelper.getValue(getActivity(), "favlist"), new FavoriteMapToken(this).getType());
            // favoriteName starts empty on every visible call, so labels from an earlier load do
            // not linger.
            this.favoriteName = new ArrayList();
            if (this.favoriteMap != null) {
                Iterator it = this.favoriteMap.keySet().iterator();
                while (it.hasNext()) {
                    Integer i = (Integer) it.next();
                    ArrayList<FlagText> flagTextArrayList = this.favoriteMap.get(i);
                    System.out.println("===>Selected=>>Code=>KEY===>>" + i);
                    // Only enabled entries add their label; a list holding enabled A and disabled
                    // B adds only A.
                    for (int j = 0; j < flagTextArrayList.size(); j++) {
                        if (((FlagText) flagTextArrayList.get(j)).enabled) {
                            this.favoriteName.add(((FlagText) flagTextArrayList.get(j)).label);
                        }
                    }
                }
                // loadFavorites runs only after favoriteName is complete, because it filters
                // countries by that list.
                loadFavorites();
            } else {
                this.relativenomatch.setVisibility(0);
            }
        }
    }

    public void loadFavorites() {
        favoritesLoaded = false;
        countriesLoaded = false;
        countriesLoaded = true;
        new HashMap();
        // The "Country" value in this map is itself a JSON string, which is parsed a second time
        // into a CountryList below.
        HashMap<String, String> mapObject = (HashMap) new Gson().fromJson(PrefsHelper.getValue(getActivity(), "LeaguesCountry"), new TypeToken<HashMap<String, String>>() {
        }.getType());
        // If the preference is absent or lacks "Country", nothing on screen changes and the
        // adapter keeps its previous list.
        if (mapObject != null && mapObject.containsKey("Country")) {
            this.finalObject = new CountryEntry();
            this.selectedCountries = new ArrayList();
            this.data = (CountryList) new Gson().fromJson((String) mapObject.get("Country"), new TypeToken<CountryList>() {
            }.getType());
            for (int i = 0; i < this.data.getCountries().size(); i++) {
                // Matching uses the exact country name through ArrayList.contains, that is
                // String.equals.
                if (this.favoriteName.contains(((CountryList.Country) this.data.getCountries().get(i)).getName())) {
                    ((CountryList.Country) this.data.getCountries().get(i)).getLeagues();
                    // Each matched country gets a new list because finalObject.leagues keeps a
                    // reference to it; sharing one list would give every entry the leagues of all
                    // matches.
                    this.selectedLeagues = new ArrayList();
                    for (int j = 0; j < ((CountryList.Country) this.data.getCountries().get(i)).getLeagues().size(); j++) {
                        LeagueItem leagueItems = new LeagueItem();
                        leagueItems.setId(((CountryList.Tournament) ((CountryList.Country) this.data.getCountries().get(i)).getLeagues().get(j)).getId());
                        leagueItems.setName(((CountryList.Tournament) ((CountryList.Country) this.data.getCountries().get(i)).getLeagues().get(j)).getName());
                        leagueItems.setPageUrl(((CountryList.Tournament) ((CountryList.Country) this.data.getCountries().get(i)).getLeagues().get(j)).getPageUrl());
                        this.selectedLeagues.add(leagueItems);
                    }
                    this.finalObject = new CountryEntry();
                    // title carries the country code and url the country name. Example:
                    // favoriteName ["Spain"] with countries Spain and France yields one entry
                    // whose title is Spain's code, whose url is "Spain" and whose leagues are
                    // Spain's.
                    this.finalObject.title = ((CountryList.Country) this.data.getCountries().get(i)).getCcode();
                    this.finalObject.leagues = this.selectedLeagues;
                    this.finalObject.url = ((CountryList.Country) this.data.getCountries().get(i)).getName();
                    this.selectedCountries.add(this.finalObject);
                }
            }
            System.out.println("===>>>SELECTED=>>SIZE=>>" + this.selectedCountries.size());
            // An empty result still goes to the adapter, so an earlier list is cleared, and the
            // no-match layout is shown (0 is View.VISIBLE).
            if (this.selectedCountries == null || this.selectedCountries.size() <= 0) {
                this.favoriteAdapter.countries = this.selectedCountries;
                this.favoriteAdapter.notifyDataSetChanged();
                this.relativenomatch.setVisibility(0);
                return;
            }
            this.relativenomatch.setVisibility(8);
            this.favoriteAdapter.countries = this.selectedCountries;
            this.favoriteAdapter.notifyDataSetChanged();
        }
    }

    /**
     * MEASURED_STATE_MASK is 0xFF000000, opaque black, for unselected labels; View.INVISIBLE (4)
     * hides the lists but keeps their layout space, while the no-match layout is removed with
     * GONE.
     */
    public void resetTabs() {
        this.lblTeam.setBackgroundResource(R.drawable.un_seletedshape);
        this.lblCountry.setBackgroundResource(R.drawable.un_seletedshape);
        this.lblPlayer.setBackgroundResource(R.drawable.un_seletedshape);
        this.lblPlayer.setTextColor(ViewCompat.MEASURED_STATE_MASK);
        this.lblCountry.setTextColor(ViewCompat.MEASURED_STATE_MASK);
        this.lblTeam.setTextColor(ViewCompat.MEASURED_STATE_MASK);
        this.recycleviewteam.setVisibility(4);
        this.recycleviewPlayer.setVisibility(4);
        this.recyclerviewCountry.setVisibility(4);
        this.relativenomatch.setVisibility(8);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lbl_country:
                resetTabs();
                // loadFavorites runs after resetTabs, so its choice to show the no-match layout is
                // not undone by resetTabs hiding it.
                loadFavorites();
                this.recyclerviewCountry.setVisibility(0);
                this.lblCountry.setBackgroundResource(R.drawable.selected_shape);
                // -1 is 0xFFFFFFFF, opaque white as an ARGB int.
                this.lblCountry.setTextColor(-1);
                return;
            case R.id.lbl_player:
                resetTabs();
                // The player and team tabs only switch which list is visible; nothing is loaded
                // for them here.
                this.recycleviewPlayer.setVisibility(0);
                this.lblPlayer.setBackgroundResource(R.drawable.selected_shape);
                this.lblPlayer.setTextColor(-1);
                return;
            case R.id.lbl_team:
                resetTabs();
                this.recycleviewteam.setVisibility(0);
                this.lblTeam.setBackgroundResource(R.drawable.selected_shape);
                this.lblTeam.setTextColor(-1);
                return;
            default:
                return;
        }
    }
}
