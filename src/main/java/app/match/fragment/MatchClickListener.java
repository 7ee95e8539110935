/*
 * Handles taps on the live-match scroller by storing the chosen match's id, a display title, a
 * status and its type in MyPreference, then opening HomeActivity. A match whose embedded JSON
 * yields a MatchDetail is marked "Live", with a title cut from the detail title; any other match
 * keeps its own title and is marked "Result". Any exception is swallowed, and then no activity is
 * started.
 */
package app.match.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;

import app.net.response.MatchInfo;
import app.news.model.DetailResponse;
import app.news.model.MatchDetail;
import app.ui.widget.RecyclerItemClickListener;
import melnofen.dreamapp11.orignalscore.criclives.activities.HomeActivity;
import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

public class MatchClickListener implements RecyclerItemClickListener.OnItemClickListener {
    public final LiveMatchesFragment fragment;

    public MatchClickListener(LiveMatchesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        try {
            Intent intent = new Intent(fragment.getActivity(), HomeActivity.class);

            // matchId is set before parsing, so it keeps the new value even if a later step throws
            // and navigation is skipped.
            MyPreference.matchId =  fragment.matches.get(position).getMatchId() + "";
            MatchInfo matchInfo = fragment.matches.get(position);
            if (!TextUtils.isEmpty(matchInfo.getJsonData())) {
                DetailResponse detailResponse = new Gson().fromJson(matchInfo.getJsonData(), DetailResponse.class);
                if (detailResponse != null && detailResponse.getJsonData() != null) {
                    MatchDetail match = detailResponse.getJsonData();
                    if (match != null) {
                        String matchName = "";
                        // Example: "India vs Australia Match 3" keeps "India vs Australia " with
                        // its trailing space, the text before the first "Match".
                        if (match.getTitle().contains("Match")) {
                            matchName = match.getTitle().substring(0, match.getTitle().indexOf("Match"));
                        } else if (!match.getTitle().contains("|")) {
                            matchName = match.getTitle();
                        } else {
                            // Without "Match", the text before "|" is used.
                            if (match.getTitle().substring(0, match.getTitle().indexOf("|")).contains("C.RR")) {
                                // split takes a regular expression, so the dot in "C.RR" matches
                                // any character. Example: "IND 150/3 C.RR 7.5 | ..." gives arr[0]
                                // "IND 150/3 ", and the next line drops its last character to give
                                // "IND 150/3".
                                String[] arr = match.getTitle().substring(0, match.getTitle().indexOf("|")).split("C.RR");
                                if (arr[0] != null) {
                                    // If the text before "|" starts with "C.RR", arr[0] is empty
                                    // and substring gets -1 and throws, so the catch skips opening
                                    // the activity.
                                    String name = arr[0].substring(0, arr[0].length() - 1);
                                    matchName += name;
                                }
                            } else {
                                matchName += match.getTitle().substring(0, match.getTitle().indexOf("|"));
                            }
                        }

                        MyPreference.matchTitle = matchName;
                        MyPreference.matchStatus = "Live";
                    }
                } else {
                    MyPreference.matchTitle = fragment.matches.get(position).getTitle();
                    MyPreference.matchStatus = "Result";
                }
            } else {
                // show result for matches with API JSON finished
                MyPreference.matchTitle = fragment.matches.get(position).getTitle();
                MyPreference.matchStatus = "Result";
            }



            // matchType is set on every path that reaches here, and + "" turns the value into a
            // string.
            MyPreference.matchType = fragment.matches.get(position).getMatchType() + "";

            fragment.startActivity(intent);
        } catch (Exception ignored) {

        }
    }


}
