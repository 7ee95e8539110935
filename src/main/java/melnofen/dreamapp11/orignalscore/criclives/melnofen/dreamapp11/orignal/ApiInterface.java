/*
 * Declares the Retrofit calls to the remote API: a GET that fetches the category list, and two
 * POSTs that send a string body to get match lists and match details.
 */
package melnofen.dreamapp11.orignalscore.criclives.melnofen.dreamapp11.orignal;

import app.teams.MatchResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiInterface {

    @GET("get_category_list")
    Call<Object> get_category_list();


    @POST("get_match_list/")
    Call<MatchResult> getMatchList(@Body String categoryId);

    @POST("get_match_detail")
    Call<Object> getMatchDetail(@Body String body);



}
