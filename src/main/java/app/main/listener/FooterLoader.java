/*
 * Swaps MultiHomeActivity's static footer slot from its ad view to an image banner whose picture
 * and click target come from the activity's shared preferences. run shows footerAd, hides adView,
 * loads the image URL stored under cricFooterURL, and then sets a click that opens the URL stored
 * under cricFooterRED. ShowFooterTask reverses the visibility swap.
 */
package app.main.listener;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import melnofen.dreamapp11.orignalscore.criclives.activities.MultiHomeActivity;

import java.util.Objects;

public class FooterLoader implements Runnable {
    public final MultiHomeActivity activity;

    public FooterLoader(MultiHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            MultiHomeActivity.footerAd.setVisibility(View.VISIBLE);
            MultiHomeActivity.adView.setVisibility(View.GONE);
            // Both memory and disk caching are bypassed, so every run fetches the image again
            // instead of reusing an earlier banner.
            Glide.with(activity)
                    .load(activity.prefs.getString("cricFooterURL", ""))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(MultiHomeActivity.footerAd);
            MultiHomeActivity.footerAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The redirect is read at click time, so a later change to that preference
                    // takes effect without running this task again; an empty value makes the click
                    // do nothing.
                    if (!TextUtils.isEmpty(activity.prefs.getString("cricFooterRED", ""))) {
                        MultiHomeActivity host = activity;
                        String redirectUrl = host.prefs.getString("cricFooterRED", "");
                        Objects.requireNonNull(host);
                        try {
                            if (!TextUtils.isEmpty(redirectUrl) && redirectUrl.length() > 0) {
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.setData(Uri.parse(redirectUrl));
                                host.startActivity(intent);
                            }
                        } catch (Exception e) {
                            // A failed start, such as a URL that no installed app can open, is
                            // only logged.
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }
}
