package app.ui.adapter;

import java.util.HashMap;

/**
 * Type token carrying the generic HashMap<Integer, Boolean> type; the adapter argument is not
 * stored.
 */
public class SelectionStateToken extends e.f.e.d0.a<HashMap<Integer, Boolean>> {

    public SelectionStateToken(CountryAdapter adapter) {
    }
}
