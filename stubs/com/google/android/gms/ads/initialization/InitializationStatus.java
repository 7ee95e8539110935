/*
 * Stand-in for the Google Mobile Ads SDK (not Google's code): no served version of that SDK carries
 * the calls this app makes, so this small class keeps only the members the app uses.
 */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
