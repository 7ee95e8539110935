/*
 * Stand-in for Firebase Crashlytics (not Google's code): the real service needs the maker's
 * Firebase project configuration, so recorded exceptions are only written to the log here.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    /** Records a caught exception: here, logs it with its stack trace. */
    public void recordException(Throwable throwable) {
        Log.e("Crashlytics", "recorded exception", throwable);
    }
}
