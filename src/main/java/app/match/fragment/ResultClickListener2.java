/*
 * Handles taps on the finished-results list of LiveMatchesFragment by storing the tapped match's
 * title, type and id in MyPreference with status "Result". It then opens QuregaImgeActivity with
 * nextScreen "matchlive" when the promo status is "1", and HomeActivity directly otherwise.
 */
package app.match.fragment;

import android.content.Intent;
import android.view.View;

import app.ui.widget.RecyclerItemClickListener;
import melnofen.dreamapp11.orignalscore.QuregaImgeActivity;
import melnofen.dreamapp11.orignalscore.criclives.activities.HomeActivity;
import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

public class ResultClickListener2 implements RecyclerItemClickListener.OnItemClickListener {
    public final LiveMatchesFragment fragment;

    public ResultClickListener2(LiveMatchesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Every MyPreference value is set before either activity starts, so the next screen reads
        // the tapped match.
        MyPreference.matchTitle = fragment.upcomingMatches.get(position).getTitle() + "";
        MyPreference.matchType = fragment.upcomingMatches.get(position).getMatchType();
        MyPreference.matchStatus = "Result";
        MyPreference.matchId = fragment.upcomingMatches.get(position).getMatchId()+"";

        if(MyPreference.getPromoStatus().equals("1"))
        {
            MyPreference.nextScreen = "matchlive";
            Intent localIntent = new Intent(fragment.getActivity(), QuregaImgeActivity.class);
            fragment.startActivity(localIntent);
        }
        else
        {
            Intent intent =new Intent(fragment.getActivity(), HomeActivity.class);
            fragment.startActivity(intent);
        }



    }
}
