package com.pesonal.adsdk;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * What a connection check hands to its retry dialog.
 */
public class SplashConnectState {
    public ADS_SplashActivity activity;
    public Context context;
    public TextView messageView;
    public Dialog dialog;
}
