package app.main.listener;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import melnofen.dreamapp11.orignalscore.criclives.activities.MultiHomeActivity;

import e.c.a.l.u.k_2;

import java.util.Objects;

/**
 * Swaps the standard ad for the image footer and loads cricFooterURL into it.
 */
public class FooterLoader implements Runnable {
    public final MultiHomeActivity activity;

    public FooterLoader(MultiHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Visibility changes before loading, so if the load throws, the footer stays visible
            // and adView stays hidden.
            MultiHomeActivity.footerAd.setVisibility(View.VISIBLE);
            MultiHomeActivity.adView.setVisibility(View.GONE);
            e.c.a.b.h(activity)
                    .k(activity.prefs.getString("cricFooterURL", ""))
                    .t(true)
                    .i(k_2.b)
                    .B(MultiHomeActivity.footerAd);
            MultiHomeActivity.footerAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty or missing cricFooterRED makes the footer tap do nothing.
                    if (!TextUtils.isEmpty(activity.prefs.getString("cricFooterRED", ""))) {
                        MultiHomeActivity host = activity;
                        String redirectUrl = host.prefs.getString("cricFooterRED", "");
                        Objects.requireNonNull(host);
                        // A URL that no app can open is caught and logged, so the tap does
                        // nothing.
                        try {
                            if (!TextUtils.isEmpty(redirectUrl) && redirectUrl.length() > 0) {
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.setData(Uri.parse(redirectUrl));
                                host.startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }
}
