package floating.popup.window.callback;

/**
 * The listener the overlay launcher hands to PopupService's receiver. What happens when the overlay
 * is shown (result 2) and closed (result 1) is done in app.score.ScoreReceiver.
 */
public interface LauncherCallback {
}
