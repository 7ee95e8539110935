/*
 * Gson type token for an Integer-to-Boolean HashMap, the shape of the "Level" preference.
 */
package app.match.detail;

import com.google.gson.reflect.TypeToken;

import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityCountrySelection;

import java.util.HashMap;

public class LevelMapTypeToken extends TypeToken<HashMap<Integer, Boolean>> {
    public LevelMapTypeToken(ActivityCountrySelection aActSel) {
    }
}
