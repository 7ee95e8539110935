package app.data;

import static org.junit.Assert.assertEquals;

import app.data.countries.CountryList;
import app.news.model.MatchesResponse;
import com.google.gson.Gson;
import org.junit.Test;

public class ModelsJsonTest {
    private final Gson gson = new Gson();

    @Test
    public void cricketMatchListReadsItsKeys() {
        MatchesResponse r = gson.fromJson("{\"AllMatch\":[{\"MatchId\":7,\"TeamA\":\"IND\",\"TeamB\":\"AUS\","
                + "\"Matchtype\":\"Test\",\"Result\":\"IND won\"}]}", MatchesResponse.class);
        MatchesResponse.Match m = r.getAllMatch().get(0);
        assertEquals(7, (int) m.getMatchId());
        assertEquals("IND", m.getTeamA());
        assertEquals("Test", m.getMatchType());
        assertEquals("IND won", m.getResult());
    }

    @Test
    public void footballCountryListReadsItsKeys() {
        CountryList list = gson.fromJson("{\"countries\":[{\"name\":\"England\",\"ccode\":\"ENG\","
                + "\"leagues\":[{\"id\":47,\"name\":\"Premier League\",\"pageUrl\":\"/l/47\"}]}]}", CountryList.class);
        CountryList.Country c = list.getCountries().get(0);
        assertEquals("England", c.getName());
        assertEquals("ENG", c.getCcode());
        assertEquals(47, (int) c.getLeagues().get(0).getId());
        assertEquals("/l/47", c.getLeagues().get(0).getPageUrl());
    }
}
