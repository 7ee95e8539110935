package com.pesonal.adsdk;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import ads.manager.AdCallback;

/**
 * What one checkVersion run hands to its splash ad flow and to its retry dialog.
 */
public class SplashRetryState {
    /**
     * Plain holder: a field left unset stays null or false, as runFlow in the tests leaves
     * appOpenEnabled, messageView and dialog.
     */
    public ADS_SplashActivity activity;
    public Activity context;
    public AdCallback callback;
    public boolean appOpenEnabled;
    public String appOpenId;
    public TextView messageView;
    public Dialog dialog;
}
