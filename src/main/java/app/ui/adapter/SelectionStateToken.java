/*
 * Gson TypeToken capturing HashMap<Integer, Boolean>; its constructor ignores the CountryAdapter
 * argument.
 */
package app.ui.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class SelectionStateToken extends TypeToken<HashMap<Integer, Boolean>> {

    public SelectionStateToken(CountryAdapter adapter) {
    }
}
