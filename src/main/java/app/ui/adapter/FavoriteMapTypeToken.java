package app.ui.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import app.data.models.FlagText;

/**
 * An anonymous-style subclass keeps the generic type, so Gson can read a map with `Integer` keys
 * and `FlagText` lists. The constructor argument is not used.
 */
public class FavoriteMapTypeToken extends TypeToken<HashMap<Integer, ArrayList<FlagText>>> {
    public FavoriteMapTypeToken(FavoriteLeaguesAdapter favoriteLeaguesAdapter) {
    }
}
