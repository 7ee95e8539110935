package app.match.fragment;

import android.content.Intent;
import android.view.View;

import app.ui.widget.RecyclerItemClickListener;
import melnofen.dreamapp11.orignalscore.QuregaImgeActivity;
import melnofen.dreamapp11.orignalscore.criclives.activities.HomeActivity;
import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

/**
 * Opens a tapped match of the results tab, going through the image ad screen first when image ads
 * are on.
 */
public class ResultClickListener implements RecyclerItemClickListener.OnItemClickListener {
    public final MatchResultFragment fragment;

    public ResultClickListener(MatchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The next screen reads these static fields, so they are set before either activity
        // starts.
        MyPreference.matchTitle = fragment.results.get(position).getTitle() + "";
        MyPreference.matchType = fragment.results.get(position).getMatchType();
        // Marks the opened match as finished.
        MyPreference.matchStatus = "Result";
        MyPreference.matchId = fragment.results.get(position).getMatchId() + "";

        // Only "1" goes through the ad screen; any other value opens the match directly.
        if (MyPreference.getPromoStatus().equals("1")) {
            // The ad screen's close button goes on to the match screen.
            MyPreference.nextScreen = "crickresultfragment";
            fragment.startActivity(new Intent(fragment.getActivity(), QuregaImgeActivity.class));
        } else {
            fragment.startActivity(new Intent(fragment.getActivity(), HomeActivity.class));
        }
    }
}
