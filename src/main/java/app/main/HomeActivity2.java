/*
 * Home screen with a side drawer: onCreate inflates the start layout and binds each button, which
 * opens the live score screen, the team screen or the privacy policy, rates the app in the store,
 * toggles the drawer, or shares the app. Two buttons share through the static shareApp, which
 * sends a text message with the app's store link through a chooser. Back press does not leave the
 * screen directly; it shows an exit dialog whose buttons ExitDialogListener handles.
 */
package app.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.jayshreerama.ramramharehar.R;

import app.teams.MainTeamActivity;
import app.teams.PrivacyPolicyActivity;

import melnofen.dreamapp11.orignalscore.criclives.activities.MultiHomeActivity;

import java.util.Objects;

public class HomeActivity2 extends AppCompatActivity {
    /**
     * Set in onCreate and read only by the drawer toggle button, whose clicks can arrive only
     * after onCreate has assigned it.
     */
    public DrawerLayout drawerLayout;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.startactivity);
        findViewById(R.id.livescore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity2.this, MultiHomeActivity.class);
                HomeActivity2.this.startActivity(intent);
            }
        });
        findViewById(R.id.melnofen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity2.this, MainTeamActivity.class);
                HomeActivity2.this.startActivity(intent);
            }
        });
        this.drawerLayout = findViewById(R.id.drawer);
        findViewById(R.id.shareapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivity2.shareApp(HomeActivity2.this);
            }
        });
        findViewById(R.id.rating).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // If no app can open the store page, the exception is swallowed and the click
                    // does nothing.
                    HomeActivity2.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + HomeActivity2.this.getPackageName())));
                } catch (ActivityNotFoundException unused) {
                }
            }
        });
        findViewById(R.id.drawerclick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawer at the start edge opens if closed and closes if open, so one button
                // both shows and hides it.
                if (HomeActivity2.this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    HomeActivity2.this.drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    HomeActivity2.this.drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });
        findViewById(R.id.privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity2.this, PrivacyPolicyActivity.class);
                HomeActivity2.this.startActivity(intent);
            }
        });
        // Same action as the share button above.
        findViewById(R.id.invitefrand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivity2.shareApp(HomeActivity2.this);
            }
        });
    }

    /**
     * Static so that both share buttons can call it with the activity as context. The activity
     * supplies the app name for the subject and its package name for the store link in the text.
     * Any exception while building or starting the chooser is printed, and the share is dropped.
     */
    public static void shareApp(HomeActivity2 activity) {
        Objects.requireNonNull(activity);
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            // The read-URI grant is set although the extras are plain text, not URIs.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.app_name));
            intent.putExtra("android.intent.extra.TEXT", "Hello Friends, I'm using Team 11 Prediction App for make a dream team for all fantasy sports.\n👇👇👇👇👇👇\nApp link \n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
            // A chooser titled Share Using makes the user pick the target app each time.
            activity.startActivity(Intent.createChooser(intent, "Share Using"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Overrides back without calling super, so back alone never closes this screen; only the
        // dialog's yes button leaves.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = View.inflate(this, R.layout.dialog_exit, null);
        // Not cancelable, so back and outside taps leave the dialog open, and its two buttons are
        // the only way out.
        builder.setCancelable(false);
        builder.setView(dialogView);
        RelativeLayout yesButton = dialogView.findViewById(R.id.btn_yes);
        RelativeLayout noButton = dialogView.findViewById(R.id.btn_no);
        AlertDialog dialog = builder.create();
        // One listener serves both buttons and tells them apart by view id; it needs the created
        // dialog so that it can dismiss it.
        ExitDialogListener exitDialogListener = new ExitDialogListener(this, dialog);
        noButton.setOnClickListener(exitDialogListener);
        yesButton.setOnClickListener(exitDialogListener);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        // The window background is fully transparent, so only the inflated layout's own background
        // shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
