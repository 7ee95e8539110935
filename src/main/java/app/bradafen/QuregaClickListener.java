package app.bradafen;

import android.view.View;

import melnofen.dreamapp11.orignalscore.QuregaImgeActivity;
import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

/**
 * Sends a click on the promo image to the link that MyPreference.openPromoLink opens.
 */
public class QuregaClickListener implements View.OnClickListener {
    public final QuregaImgeActivity activity;

    public QuregaClickListener(QuregaImgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyPreference.openPromoLink(activity);
    }
}
