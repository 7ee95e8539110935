package app.score;

import android.content.Context;
import android.content.Intent;

import app.score.listener.ScoreListener;

public class Launcher {

    public Intent intent;
    public Context context;
    public ScoreListener target;

    /**
     * The int argument is ignored and intent and target stay null after construction.
     */
    public Launcher(Context ctx, int i2) {
        context = ctx;

    }

}
