/*
 * Stand-in for the Google Mobile Ads SDK (not Google's code): no served version of that SDK carries
 * the calls this app makes, so this small class keeps only the members the app uses.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + " }";
    }
}
