/*
 * Click handler that opens the promo link through MyPreference.openPromoLink with the owning
 * NewsFragment's context at the time of the click.
 */
package app.match.fragment;

import android.view.View;

import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

public class PreferenceClickListener implements View.OnClickListener {

    public final NewsFragment fragment;

    public PreferenceClickListener(NewsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        MyPreference.openPromoLink(fragment.getContext());
    }
}
