/*
 * Click handler shared by both buttons of the exit dialog that HomeActivity2 builds on back press:
 * yes ends the app's activities, no only dismisses the dialog.
 */
package app.main;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jayshreerama.ramramharehar.R;

public class ExitDialogListener implements View.OnClickListener {
    public final HomeActivity2 activity;
    public final AlertDialog dialog;

    public ExitDialogListener(HomeActivity2 activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A click from any view other than these two buttons does nothing.
        int id = v.getId();
        if (id == R.id.btn_yes) {
            activity.finishAffinity();
        } else if (id == R.id.btn_no) {
            dialog.dismiss();
        }
    }
}
