/*
 * Shows MultiHomeActivity's static adView and hides its static footerAd, reversing what
 * FooterLoader does; it keeps no state.
 */
package app.main.listener;

import android.view.View;

import melnofen.dreamapp11.orignalscore.criclives.activities.MultiHomeActivity;

public class ShowFooterTask implements Runnable {
    public ShowFooterTask(MultiHomeActivity activity) {
    }

    @Override
    public void run() {
        MultiHomeActivity.adView.setVisibility(View.VISIBLE);
        MultiHomeActivity.footerAd.setVisibility(View.GONE);
    }
}
