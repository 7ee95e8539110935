/*
 * Draws a loaded AdMob NativeAd in one of three layouts. It fills the headline, body and
 * call-to-action texts, registers those views and the ad with the NativeAdView, and puts the
 * result in the container in place of its old content. The three public methods differ only in the
 * layout resource they pass to show.
 */
package ads.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jayshreerama.ramramharehar.R;

/**
 * Draws a loaded AdMob native ad into a container, in the big, small or small white layout.
 */
public class NativeAdRenderer {
    public final Context context;

    public NativeAdRenderer(Context context) {
        this.context = context;
    }

    public void showNative(NativeAd nativeAd, ViewGroup container) {
        show(nativeAd, container, R.layout.admob_native_big);
    }

    public void showSmallNative(NativeAd nativeAd, ViewGroup container) {
        show(nativeAd, container, R.layout.admob_native_small);
    }

    public void showSmallWhiteNative(NativeAd nativeAd, ViewGroup container) {
        show(nativeAd, container, R.layout.admob_native_small_white);
    }

    private void show(NativeAd nativeAd, ViewGroup container, int layout) {
        // attachToRoot is false, so the view gets the container's layout params but is added only
        // once, below. The layout's root must be a NativeAdView or the cast fails.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(layout, container, false);

        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);

        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());

        // Registering each asset view lets the SDK attribute clicks on it. setNativeAd is called
        // only after all three views are set.
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setNativeAd(nativeAd);

        // Clearing first means repeated calls on one container leave a single ad view.
        container.removeAllViews();
        container.addView(adView);
    }
}
