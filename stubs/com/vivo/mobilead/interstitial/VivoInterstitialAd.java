/*
 * showAd draws nothing and only reports onAdShow; the real SDK displays an ad.
 */
package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;

/** Stand-in for the vivo ad SDK's interstitial: loads as VivoAdManager allows; showing reports onAdShow. */
public class VivoInterstitialAd {
    private final AdParams params;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, AdParams params, IAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        VivoAdManager.getInstance().load(params, listener::onAdReady, listener::onAdFailed);
    }

    public void showAd() {
        VivoAdManager.post(listener::onAdShow);
    }
}
