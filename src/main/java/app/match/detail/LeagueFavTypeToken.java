package app.match.detail;

import com.google.gson.reflect.TypeToken;

import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityLeagueDetailscreen;

import java.util.HashMap;

/**
 * Gson type token for a map of integer keys to boolean flags.
 */
public class LeagueFavTypeToken extends TypeToken<HashMap<Integer, Boolean>> {

    /**
     * The argument is unused and exists only to match the other tokens.
     */
    public LeagueFavTypeToken(ActivityLeagueDetailscreen detail) {
    }
}
