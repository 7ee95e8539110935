/*
 * Second click handler that, like PreferenceClickListener, opens the promo link through
 * MyPreference.openPromoLink with the NewsFragment's context at the time of the click.
 */
package app.match.fragment;

import android.view.View;

import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

public class SecondaryPreferenceClickListener implements View.OnClickListener {
    public final NewsFragment fragment;

    public SecondaryPreferenceClickListener(NewsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view) {
        MyPreference.openPromoLink(fragment.getContext());
    }
}
