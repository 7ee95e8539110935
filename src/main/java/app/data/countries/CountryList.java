/*
 * Holds the Gson-mapped shape of a country listing response. The top level holds a list of
 * countries; each country holds its name, a country code and a list of tournaments, each with an
 * id, name and page URL. Callers reach the data only through getCountries and the inner getters.
 * The international, popular, favourite and userSettings keys are read into untyped fields that no
 * method exposes.
 */
package app.data.countries;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * It represents a response to queried list of countries that contains all
 * leagues/tournaments available in each country.
 *
 * @see CountryEntry
 */
public class CountryList {

    @SerializedName("countries")
    private List<Country> countries = null;

    @SerializedName("international")
    private List<Object> international = null;
    @SerializedName("popular")
    private List<Object> popular = null;
    @SerializedName("favourite")
    private Object favourite;
    @SerializedName("userSettings")
    private Object userSettings;

    /**
     *
     * Returns the list of countries
     *
     */
    public List<Country> getCountries() {
        // Returns the deserialized list itself, or null when the response had no countries key, so
        // check before iterating.
        return countries;
    }

    public class Country {

        @SerializedName("name")
        private String name;
        @SerializedName("ccode")
        private String ccode;
        @SerializedName("leagues")
        private List<Tournament> leagues;

        public String getName() {
            return name;
        }

        public String getCcode() {
            return ccode;
        }

        public List<Tournament> getLeagues() {
            return leagues;
        }

    }

    public class Tournament {

        public Integer getId() {
            return id;
        }

        @SerializedName("id")
        private Integer id;
        public String getName() {
            return name;
        }

        @SerializedName("name")
        private String name;
        public String getPageUrl() {
            return pageUrl;
        }

        @SerializedName("pageUrl")
        private String pageUrl;

    }

}
