/*
 * Puts an inflated layout on screen as a floating window over other apps and reports its lifecycle
 * through the caller's ResultReceiver. Each start reads the layout and receiver from the intent,
 * swaps out any overlay already shown, and wires closing and dragging before sending 2. The static
 * rootView is shared by starts and by onDestroy, which sends 1 and removes the window.
 */
package floating.popup.window.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.jayshreerama.ramramharehar.R;

/**
 * Shows the layout in "extra_layout_resource" over other apps, draggable by its root_container,
 * and tells the receiver in "extra_receiver": 2 once it is shown, 1 when the service ends (its
 * closePopup control stops it).
 */
public class PopupService extends Service {

    /** The overlay view while it is shown. */
    public static View rootView;

    public WindowManager windowManager;
    public WindowManager.LayoutParams params;
    public ResultReceiver receiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int layout = intent.getIntExtra("extra_layout_resource", 0);
        receiver = intent.getParcelableExtra("extra_receiver");

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // API 26 and later accept only TYPE_APPLICATION_OVERLAY for windows over other apps; older
        // releases use TYPE_SYSTEM_ALERT.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        // FLAG_NOT_FOCUSABLE leaves key input with the app underneath the overlay.
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Anchoring at top-left makes params.x and params.y plain offsets from that corner, so
        // drag deltas add straight onto them.
        params.gravity = Gravity.TOP | Gravity.START;

        // A second start replaces the shown overlay instead of adding another window.
        if (rootView != null) {
            windowManager.removeView(rootView);
        }
        rootView = LayoutInflater.from(this).inflate(layout, null);
        windowManager.addView(rootView, params);
        rootView.findViewById(R.id.closePopup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopSelf();
            }
        });
        rootView.findViewById(R.id.root_container).setOnTouchListener(new View.OnTouchListener() {
            float startX, startY;
            int startLeft, startTop;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getRawX();
                        startY = event.getRawY();
                        startLeft = params.x;
                        startTop = params.y;
                        // Consuming DOWN is what lets this listener go on to receive the MOVE
                        // events of the same gesture.
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // Example: a press at raw (100, 200) with the window at (10, 20), moved to
                        // (130, 260), puts the window at (40, 80).
                        params.x = startLeft + (int) (event.getRawX() - startX);
                        params.y = startTop + (int) (event.getRawY() - startY);
                        windowManager.updateViewLayout(rootView, params);
                        return true;
                }
                return false;
            }
        });

        if (receiver != null) {
            receiver.send(2, null);
        }
        // If the system kills the service, it is not restarted with a null intent.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            receiver.send(1, null);
        }
        if (rootView != null) {
            windowManager.removeView(rootView);
            // Clearing the static keeps a later start from removing a view that is no longer
            // attached.
            rootView = null;
        }
        super.onDestroy();
    }
}
