/*
 * Unlike the real SDK, this stub fetches nothing: onAdReady gets a text view naming the position
 * id.
 */
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK's native express ad: loads as VivoAdManager allows and hands over its view. */
public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdManager.getInstance().load(params,
                () -> listener.onAdReady(new VivoNativeExpressView(activity, params.posId)),
                error -> listener.onAdFailed(new VivoAdError(error.getErrorMsg())));
    }
}
