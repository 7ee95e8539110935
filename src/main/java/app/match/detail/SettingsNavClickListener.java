/*
 * Opens the settings screen from the home drawer. The home screen is not finished, so pressing
 * back from settings returns to it with the drawer already closed.
 */
package app.match.detail;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityHomescreen;
import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivitySettingscreen;

public class SettingsNavClickListener implements View.OnClickListener {

    public final ActivityHomescreen activity;

    public SettingsNavClickListener(ActivityHomescreen activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The start drawer closes before the settings screen opens.
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        // The Intent names ActivitySettingscreen by class and carries no extras.
        activity.startActivity(new Intent(activity.getApplicationContext(), ActivitySettingscreen.class));
    }
}
