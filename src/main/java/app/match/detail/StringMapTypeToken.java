/*
 * Gson type token for a HashMap of String keys to String values.
 */
package app.match.detail;

import com.google.gson.reflect.TypeToken;

import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityLeagueDetailscreen;

import java.util.HashMap;

public class StringMapTypeToken extends TypeToken<HashMap<String, String>>{
    public StringMapTypeToken(ActivityLeagueDetailscreen act) {
    }
}
