/*
 * Gson type token for a map from Integer keys to FlagText lists; the constructor ignores its
 * argument.
 */
package app.match.view;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import app.data.models.FlagText;

public class FavoriteMapToken extends TypeToken<HashMap<Integer, ArrayList<FlagText>>> {
    public FavoriteMapToken(FavoriteFragment favoriteFragment) {
    }
}
