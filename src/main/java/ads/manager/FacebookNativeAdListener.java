/*
 * Handles one Facebook native ad's lifecycle. On error, it hands the container back to the
 * AdManager to try the next ad source. On load, it inflates the ads_nativ_fb layout into the
 * container, adds the ad-choices view, fills the text fields and registers the views for clicks.
 * The listener keeps the exact NativeAd it was attached to, and load callbacks for any other ad
 * object are ignored. Click, impression and media-download callbacks do nothing.
 */
package ads.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.jayshreerama.ramramharehar.R;

import java.util.ArrayList;
import java.util.List;

public class FacebookNativeAdListener implements NativeAdListener {

    public final AdManager adManager;
    public final ViewGroup container;
    public final NativeAd nativeAd;

    public FacebookNativeAdListener(AdManager adManager, ViewGroup container, NativeAd nativeAd) {
        this.adManager = adManager;
        this.container = container;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        adManager.loadNextNativeAd(container, "");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The ads are compared by reference, so only the instance passed to the constructor is
        // rendered.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        // Inflate Native Ad into Container
        Context appContext = AdManager.appContext;

        container.setVisibility(View.VISIBLE);
        // Clears any earlier interaction registration on this ad before registerViewForInteraction
        // is called again at the end.
        nativeAd.unregisterView();
        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(appContext);

        // The view is inflated with a null parent and gets its layout params only from addView.
        // The container is emptied first, so just one ad view remains after repeated loads.
        View adView = inflater.inflate(R.layout.ads_nativ_fb, null);
        container.removeAllViews();
        container.addView(adView);

        NativeAdLayout nativeAdLayout = adView.findViewById(R.id.nativview);
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The ad-choices view is bound to this ad and its NativeAdLayout. Its holder is cleared
        // before it is inserted at index 0, so reloading does not stack icons.
        AdOptionsView adOptionsView = new AdOptionsView(appContext, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // When the ad has no call to action, the button becomes INVISIBLE rather than GONE, so it
        // keeps its space in the layout. Its text is still set.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Title, body, call-to-action, icon and social context become clickable. The sponsored
        // label is not in this list, and the media view is passed to the registration call
        // separately.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdBody);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdSocialContext);

        // Register the clickable views to listen for clicks.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
