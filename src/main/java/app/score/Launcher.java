package app.score;

import android.content.Context;
import android.content.Intent;

import floating.popup.window.callback.LauncherCallback;

public class Launcher {

    public Intent intent;
    public Context context;
    public LauncherCallback callback;

    /**
     * The int argument is ignored and intent and callback stay null after construction.
     */
    public Launcher(Context ctx, int layoutResource) {
        context = ctx;

    }

}
