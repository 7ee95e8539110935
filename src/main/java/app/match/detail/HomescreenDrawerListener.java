/*
 * Rebuilds the home drawer's favourite-country list each time the drawer opens; the other three
 * DrawerListener callbacks do nothing. It reads the "favlist" map to collect the labels of enabled
 * favourites. It parses the "Country" entry of the "LeaguesCountry" map into a CountryList and
 * turns each country whose name is one of those labels into a CountryEntry with copied leagues.
 * Those entries refill the activity's drawerIcons and drawerItems lists in step, which become the
 * navItems array behind the drawer list. Finally the toolbar title and menu icon are reset.
 */
package app.match.detail;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.data.countries.CountryEntry;
import app.data.countries.CountryList;
import app.data.countries.LeagueItem;
import app.data.models.FlagText;
import app.data.models.TitledText;
import app.ui.adapter.LeagueSelectAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jayshreerama.ramramharehar.R;

import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityHomescreen;

import common.core.util.PrefsHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class HomescreenDrawerListener implements DrawerLayout.DrawerListener {

    public final ActivityHomescreen activity;

    public HomescreenDrawerListener(final ActivityHomescreen activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onDrawerSlide(View view, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View view) {
        Gson gson = new Gson();
        activity.favoriteMatches = new HashMap<>();
        // "favlist" is missing when the home is opened straight from the main shell: no favourites.
        activity.favoriteMatches = gson.fromJson(PrefsHelper.getValue(activity, "favlist"), new FavListTypeToken(activity).getType());
        // Gson returns null for a null or empty string, so this fallback lets the loop below run
        // over an empty map.
        if (activity.favoriteMatches == null) activity.favoriteMatches = new HashMap<>();
        activity.favoriteTitles = new ArrayList<>();
        Iterator<Integer> iterator = activity.favoriteMatches.keySet().iterator();
        while (iterator.hasNext()) {
            Integer key = iterator.next();
            ArrayList<FlagText> vals = activity.favoriteMatches.get(key);
            for (int index = 0; index < vals.size(); index++) {
                // Only entries whose enabled flag is set count, and labels from all keys are
                // pooled into one list, so the same label can appear more than once.
                if (vals.get(index).enabled) {
                    activity.favoriteTitles.add(vals.get(index).label);
                }
            }
        }
        HashMap<String, String> flagUrls = new HashMap<>();
        String leaguesCountryJson = PrefsHelper.getValue(activity, "LeaguesCountry");
        Type type = new TypeToken<HashMap<String, String>>() {}.getType();
        flagUrls = gson.fromJson(leaguesCountryJson, type);
        // When the stored map is absent or has no "Country" key, countryGroups is not reassigned
        // and keeps whatever it held before this opening.
        if (flagUrls != null && flagUrls.containsKey("Country")) {
            activity.countryGroups = new ArrayList<>();
            String countryJson = flagUrls.get("Country");
            Type type2 = new TypeToken<CountryList>() {}.getType();
            CountryList list1 = gson.fromJson(countryJson, type2);
            for (int i1 = 0; i1 < list1.getCountries().size(); i1++) {
                // Matching is exact string equality between the country name and a favourite
                // label: "Spain" matches "Spain" but not "spain".
                if (activity.favoriteTitles.contains(list1.getCountries().get(i1).getName())) {
                    list1.getCountries().get(i1).getLeagues();
                    ArrayList<LeagueItem> list = new ArrayList<>();
                    for (int j = 0; j < list1.getCountries().get(i1).getLeagues().size(); j++) {
                        LeagueItem league = new LeagueItem();
                        league.setId(list1.getCountries().get(i1).getLeagues().get(j).getId());
                        league.setName(list1.getCountries().get(i1).getLeagues().get(j).getName());
                        league.setPageUrl(list1.getCountries().get(i1).getLeagues().get(j).getPageUrl());
                        list.add(league);
                    }
                    // Field use as written: title receives the country code and url receives the
                    // country name, and the drawer lists below rely on that.
                    CountryEntry entry = new CountryEntry();
                    entry.title = list1.getCountries().get(i1).getCcode();
                    entry.leagues = list;
                    entry.url = list1.getCountries().get(i1).getName();
                    activity.countryGroups.add(entry);
                }
            }
        }
        if (activity.countryGroups != null) {
            activity.drawerIcons.clear();
            activity.drawerItems.clear();
            for (int i2 = 0; i2 < activity.countryGroups.size(); i2++) {
                // drawerIcons gets the country name and drawerItems a flag address built around
                // the lowercased code: code "ES" becomes ContryLogo1 + "es" + ContryLogo2. Both
                // lists grow in the same loop, so index i refers to the same country in each.
                activity.drawerIcons.add(activity.countryGroups.get(i2).url);
                String countryCode = activity.countryGroups.get(i2).title.toLowerCase();
                activity.drawerItems.add(activity.getResources().getString(R.string.ContryLogo1) + countryCode + activity.getResources().getString(R.string.ContryLogo2));
            }
        }
        // Sized from drawerIcons; reading drawerItems at the same index holds because both lists
        // were filled together.
        activity.navItems = new TitledText[activity.drawerIcons.size()];
        for (int i = 0; i < activity.drawerIcons.size(); i++) {
            activity.navItems[i] = new TitledText(R.drawable.ic_favaritedark, activity.drawerIcons.get(i), activity.drawerItems.get(i));
        }
        // The list hides when there are no favourites.
        if (activity.navItems.length <= 0) {
            activity.drawerList.setVisibility(View.GONE);
        } else {
            activity.drawerList.setVisibility(View.VISIBLE);
            activity.leagueAdapter = new LeagueSelectAdapter(activity, R.layout.list_view_item_row, activity.navItems, -1);
            activity.drawerList.setAdapter(activity.leagueAdapter);
            activity.leagueAdapter.homeScreen = activity;
        }
        activity.toolbar.setTitle("Football Live Score");
        activity.toolbar.setTitleTextColor(Color.WHITE);
        if (activity.getSupportActionBar() != null) {
            // Resets the up button to the menu icon and registers the toolbar as the support
            // action bar again through the delegate, after the title change above.
            BitmapDrawable menuDrawable = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.menu_ic);
            Bitmap bitmapResized = Bitmap.createScaledBitmap(menuDrawable.getBitmap(), 30, 30, true);
            new BitmapDrawable(activity.getResources(), bitmapResized);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.menu_ic);
            activity.getDelegate().setSupportActionBar(activity.toolbar);
        }
    }

    @Override
    public void onDrawerClosed(View view) {
    }
}
