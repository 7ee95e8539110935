/*
 * Stand-in for the Google Mobile Ads SDK (not Google's code): no served version of that SDK carries
 * the calls this app makes, so this small class keeps only the members the app uses.
 */
package com.google.android.gms.ads;

/** A banner's size; the app only names the standard banner. */
public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
