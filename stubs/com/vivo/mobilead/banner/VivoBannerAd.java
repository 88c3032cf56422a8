/*
 * Shows only text naming the position id, where the real SDK fetches and shows a served ad.
 */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;

/** Stand-in for the vivo ad SDK's banner: a plain placeholder view that loads as VivoAdManager allows. */
public class VivoBannerAd {
    private final TextView adView;

    public VivoBannerAd(Activity activity, AdParams params, IAdListener listener) {
        adView = new TextView(activity);
        adView.setText("Banner " + params.posId);
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(0xFF1E88E5);
        VivoAdManager.getInstance().load(params, listener::onAdReady, listener::onAdFailed);
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
