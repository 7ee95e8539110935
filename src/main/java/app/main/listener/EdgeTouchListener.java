package app.main.listener;

import android.view.MotionEvent;
import android.view.View;

import melnofen.dreamapp11.orignalscore.criclives.activities.HomeActivity;

public class EdgeTouchListener implements View.OnTouchListener {
    public final HomeActivity activity;

    public EdgeTouchListener(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Only ACTION_UP is checked: lifting a finger at a raw screen x no greater than textView's
     * left padding finishes the activity.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            float rawX = event.getRawX();
            if (rawX <= activity.textView.getTotalPaddingLeft()) {
                activity.finish();
            }
        }
        // Always consumes the event, so the view gets no click or long-press.
        return true;
    }
}
