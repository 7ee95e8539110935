/*
 * Gson type token for CountryList, letting getType() hand Gson the declared class.
 */
package app.match.detail;

import app.data.countries.CountryList;

import com.google.gson.reflect.TypeToken;

import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityLeagueDetailscreen;

public class LeagueTableTypeToken extends TypeToken<CountryList>{

    public LeagueTableTypeToken(ActivityLeagueDetailscreen act) {
    }
}
