/*
 * Cycles the app theme stored in MultiHomeActivity's shared preferences and then restarts that
 * activity. The theme_count key holds the current step as text. Each click reads it, writes the
 * next theme name and step, and then starts MultiHomeActivity again with a fade. If theme_count
 * has never been written, a click does nothing at all.
 */
package app.main.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import melnofen.dreamapp11.orignalscore.criclives.activities.MultiHomeActivity;

import java.util.Objects;

public class ThemeClickListener implements View.OnClickListener {
    public final MultiHomeActivity activity;

    public ThemeClickListener(MultiHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The cycle runs 0 to red, 1 to green, 2 to blue and 3 to black, and any other number,
        // such as 4, gives default and resets the count to 0; for example, a stored "2" becomes
        // blue with count "3".
        if (activity.prefs.getString("theme_count", null) != null) {
            if (Integer.parseInt(activity.prefs.getString("theme_count", null)) == 0) {
                activity.prefsEditor.putString("theme", "red");
                activity.prefsEditor.putString("theme_count", "1");
                activity.prefsEditor.apply();
            } else if (Integer.parseInt(activity.prefs.getString("theme_count", null)) == 1) {
                activity.prefsEditor.putString("theme", "green");
                activity.prefsEditor.putString("theme_count", "2");
                activity.prefsEditor.apply();
            } else if (Integer.parseInt(activity.prefs.getString("theme_count", null)) == 2) {
                activity.prefsEditor.putString("theme", "blue");
                activity.prefsEditor.putString("theme_count", "3");
                activity.prefsEditor.apply();
            } else if (Integer.parseInt(activity.prefs.getString("theme_count", null)) == 3) {
                activity.prefsEditor.putString("theme", "black");
                activity.prefsEditor.putString("theme_count", "4");
                activity.prefsEditor.apply();
            } else {
                activity.prefsEditor.putString("theme", "default");
                activity.prefsEditor.putString("theme_count", "0");
                activity.prefsEditor.apply();
            }
            // Every click that found a count restarts the activity after the editor's apply,
            // whichever branch ran.
            Activity host = activity;
            Objects.requireNonNull(host);
            Intent intent = new Intent(host, MultiHomeActivity.class);
            intent.setFlags(67108864);
            host.startActivity(intent);
            host.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
