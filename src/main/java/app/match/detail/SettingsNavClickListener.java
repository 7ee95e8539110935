package app.match.detail;

import android.content.Intent;
import android.view.View;

import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityHomescreen;
import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivitySettingscreen;

public class SettingsNavClickListener implements View.OnClickListener {

    public final ActivityHomescreen activity;

    public SettingsNavClickListener(ActivityHomescreen activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // 8388611 is Gravity.START, which closes the start drawer before the settings screen
        // opens.
        activity.drawerLayout.closeDrawer(8388611);
        activity.startActivity(new Intent(activity.getApplicationContext(), ActivitySettingscreen.class));
    }
}
