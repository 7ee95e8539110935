/*
 * Stand-in for the Unity Ads SDK (not Unity's code): no registry here serves that SDK, so this small
 * class keeps only the member the app uses. The app never shows a Unity ad.
 */
package com.unity3d.ads;

import android.content.Context;

public class UnityAds {
    private static String gameId = "";

    public static void initialize(Context context, String gameId) {
        UnityAds.gameId = gameId;
    }
}
