/*
 * Closes the home screen's start drawer and opens MainActivity on top of it. The home screen is
 * not finished, so it stays on the back stack underneath.
 */
package app.match.detail;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import melnofen.dreamapp11.orignalscore.MainActivity;
import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityHomescreen;

public class HomeNavClickListener implements View.OnClickListener {

    public final ActivityHomescreen activity;

    public HomeNavClickListener(final ActivityHomescreen activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The drawer closes first so it is not left open when the user returns.
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
    }
}
