/*
 * Stand-in for the StartApp SDK (not StartApp's code): no registry here serves that SDK, so this
 * small class keeps only the members the app uses.
 */
package com.startapp.android.publish.adsCommon;

public abstract class Ad {
}
