/*
 * Handles the result of a StartApp native ad request made for one container. On success it fills
 * the custom native layout with the first ad's title, description, rating and image. It then
 * registers the layout for interaction and swaps it into the container. On failure it hands the
 * same container back to AdManager.loadNextNativeAd, so another source can fill the slot.
 */
package ads.manager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jayshreerama.ramramharehar.R;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Draws the first StartApp native ad into the container in the custom native layout, or moves
 * on to the next network when none arrives.
 */
public class StartAppNativeListener implements AdEventListener {
    public final AdManager adManager;
    public final StartAppNativeAd nativeAd;
    public final ViewGroup container;

    public StartAppNativeListener(AdManager adManager, StartAppNativeAd nativeAd, ViewGroup container) {
        this.adManager = adManager;
        this.nativeAd = nativeAd;
        this.container = container;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // Only the first of the received ads is drawn; any others are ignored.
        NativeAdDetails details = nativeAd.getNativeAds().get(0);

        // Inflated with the app-wide context kept in AdManager, not the container's context.
        View adView = LayoutInflater.from(AdManager.appContext).inflate(R.layout.cust_native, container, false);
        ((TextView) adView.findViewById(R.id.primary)).setText(details.getTitle());
        ((TextView) adView.findViewById(R.id.body)).setText(details.getDescription());
        ((TextView) adView.findViewById(R.id.txt_rate)).setText(String.valueOf(details.getRating()));
        ((ImageView) adView.findViewById(R.id.media_view)).setImageBitmap(details.getImageBitmap());
        // Hands the whole inflated row to StartApp so that impressions and clicks on it are
        // tracked.
        details.registerViewForInteraction(adView);

        container.removeAllViews();
        container.addView(adView);
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        // Falls through to the next source with the same container, so a failed StartApp request
        // does not leave the slot empty for good.
        adManager.loadNextNativeAd(container, "");
    }
}
