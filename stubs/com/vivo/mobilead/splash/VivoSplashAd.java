package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;

/**
 * Stand-in for the vivo ad SDK's splash ad: loads as VivoAdManager allows, lays a plain placeholder
 * with the title and description over the activity, reports present, then dismissed.
 */
public class VivoSplashAd {
    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        Log.i("VivoSplashAd", "fetchTimeout " + params.fetchTimeout);
        VivoAdManager.getInstance().load(params, () -> {
            TextView placeholder = new TextView(activity);
            placeholder.setText(params.appTitle + "\n" + params.appDesc);
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.WHITE);
            placeholder.setBackgroundColor(0xFF263238);
            activity.addContentView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADPresent();
            VivoAdManager.post(listener::onADDismissed);
        }, listener::onNoAD);
    }
}
