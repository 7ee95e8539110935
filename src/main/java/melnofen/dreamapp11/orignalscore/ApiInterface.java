package melnofen.dreamapp11.orignalscore;

import app.bradafen.MatchItem;

import p.d_2;
import p.h0.a;
import p.h0.f_2;
import p.h0.o_2;

/**
 * Endpoint paths for the match list, match detail and category list. The first two take one string
 * argument.
 */
public interface ApiInterface {


    @o_2("get_match_list/")
    d_2<MatchItem> geturl2(@a String call);

    @o_2("get_match_detail")
    d_2<Object> geturl2new(@a String call);

    @f_2("get_category_list")
    d_2<Object> get_category_list();
}
