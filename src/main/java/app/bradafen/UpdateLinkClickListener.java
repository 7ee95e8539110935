/*
 * Opens the update URL from the server in whatever app handles it. A click parses the stored URL
 * into a view intent sent through the splash screen. If no app can handle the intent, nothing
 * happens.
 */
package app.bradafen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import melnofen.dreamapp11.orignalscore.Splash_screen;

public class UpdateLinkClickListener implements View.OnClickListener {
    public final Splash_screen splashScreen;
    public final String url;

    public UpdateLinkClickListener(Splash_screen splashScreen, String url) {
        this.splashScreen = splashScreen;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        try {
            Uri uriUrl = Uri.parse(url);
            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
            // The splash screen is the Context that starts the activity, so the click depends on
            // that screen still being alive.
            splashScreen.startActivity(launchBrowser);
        } catch (ActivityNotFoundException e) {
            // No activity can open the link; ignore
        }
    }
}
