package app.data.countries;

import java.util.List;

/**
 * Simple class just for an entry in a country list.
 *
 * @see CountryList
 */
public class CountryEntry {

    public String title;
    public String url;
    /**
     * Null until assigned; an empty list and an absent list are different states for readers.
     */
    public List<LeagueItem> leagues = null;
}
