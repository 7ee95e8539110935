/*
 * Opens an ad item's link on tap. A link containing "http" opens as a web URI, and any other value
 * is treated as an app id and opened as a market details URI.
 */
package ads.manager;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class AppLinkClickListener implements View.OnClickListener {

    public final AdItem item;

    public AppLinkClickListener(AdManager adManager, AdItem item) {
        this.item = item;
    }
    @Override
    public void onClick(View view) {
        String location = item.link;
        if (location.contains("http")) {
            Uri linkUri = Uri.parse(location);
            Intent intent = new Intent(Intent.ACTION_VIEW, linkUri);
            AdManager.appContext.startActivity(intent);
        } else {
            AdManager.appContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + location)));
        }
    }
}
