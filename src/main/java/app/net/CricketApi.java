package app.net;

import java.util.ArrayList;
import java.util.Map;

import app.net.response.AppDataResponse;
import app.net.response.MatchInfo;
import app.net.response.MatchListResponse;
import app.net.response.PlayerListResponse;
import app.news.model.MatchStatsResponse;
import app.news.model.MatchesResponse;
import app.news.model.NewsResponse;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The cricket service. Each path is its method's name; the maps are sent as form fields.
 */
public interface CricketApi {

    /**
     * This response is a bare JSON array of matches.
     */
    @GET("getAllLiveMatchs")
    Call<ArrayList<MatchInfo>> getAllLiveMatchs();

    /** "start" and "end" pick the page of results. */
    @FormUrlEncoded
    @POST("getAllMatchesResult")
    Call<MatchesResponse> getAllMatchesResult(@FieldMap Map<String, String> map);

    /**
     * Takes no parameters and returns every upcoming match.
     */
    @GET("getUpcomingMatches")
    Call<MatchListResponse> getUpcomingMatches();

    @GET("getNews")
    Call<NewsResponse> getNews();

    /** The maps below send "MatchId". */
    @FormUrlEncoded
    @POST("getMatchScore")
    Call<ArrayList<AppDataResponse>> getMatchScore(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getPlayingXi")
    Call<PlayerListResponse> getPlayingXi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getMatchStats")
    Call<MatchStatsResponse> getMatchStats(@FieldMap Map<String, String> map);

    /**
     * Returns the news-model MatchListResponse, not the one imported above; the full name tells
     * the two apart.
     */
    @FormUrlEncoded
    @POST("getMatchOdds")
    Call<app.news.model.MatchListResponse> getMatchOdds(@FieldMap Map<String, String> map);
}
