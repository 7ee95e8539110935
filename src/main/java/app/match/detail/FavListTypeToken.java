/*
 * Gson type token for a HashMap of Integer keys to FlagText lists, the shape read from the
 * "favlist" preference.
 */
package app.match.detail;

import com.google.gson.reflect.TypeToken;

import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityHomescreen;

import app.data.models.FlagText;

import java.util.ArrayList;
import java.util.HashMap;

public class FavListTypeToken extends TypeToken<HashMap<Integer, ArrayList<FlagText>>> {
    public FavListTypeToken(ActivityHomescreen act) {
    }
}
