/*
 * Holds the HomeActivity passed in by showOverlay. showOverlay hands this callback to the
 * ScoreReceiver it sends to PopupService.
 */
package melnofen.dreamapp11.orignalscore.criclives.activities;

import floating.popup.window.callback.LauncherCallback;

public class OverlayCallback implements LauncherCallback {
    public final HomeActivity activity;

    public OverlayCallback(HomeActivity activity) {
        this.activity = activity;
    }

}
