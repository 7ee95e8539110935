/*
 * Forwards every click on its view to the held HomeActivity's requestOverlayPermission, without
 * checking which view was clicked.
 */
package app.main.listener;

import android.view.View;

import melnofen.dreamapp11.orignalscore.criclives.activities.HomeActivity;

public class HomeButtonListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeButtonListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestOverlayPermission();
    }
}
