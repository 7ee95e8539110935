/*
 * Watches a Glide image load for an ad container. Success is left to Glide's normal handling,
 * while failure empties the container and asks the AdManager for the next native ad.
 */
package ads.manager;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlideLoadListener implements RequestListener<Drawable> {

    public final AdManager adManager;
    public final ViewGroup container;

    public GlideLoadListener(AdManager adManager, ViewGroup container) {
        this.adManager = adManager;
        this.container = container;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide put the drawable on the target itself.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The failed ad's views are removed before the next ad is requested. Returning false still
        // lets Glide run its own failure handling on the target.
        container.removeAllViews();
        adManager.loadNextNativeAd(container, "");
        return false;
    }
}
