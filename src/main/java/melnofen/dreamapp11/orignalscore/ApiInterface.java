/*
 * Retrofit service with three endpoints: the match list and match detail are sent as POSTs with a
 * string body, and the category list is fetched with a GET.
 */
package melnofen.dreamapp11.orignalscore;

import app.bradafen.MatchItem;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiInterface {


    @POST("get_match_list/")
    Call<MatchItem> getMatchList(@Body String categoryId);

    @POST("get_match_detail")
    Call<Object> getMatchDetail(@Body String body);

    @GET("get_category_list")
    Call<Object> get_category_list();
}
