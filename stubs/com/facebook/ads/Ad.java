/*
 * Stand-in for the Facebook Audience Network SDK (not Facebook's code): the served SDK loads its
 * implementation from a DEX file at run time, which cannot run here, so this small class keeps only
 * the members the app uses.
 */
package com.facebook.ads;

public interface Ad {
}
