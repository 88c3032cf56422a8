/*
 * Unlike the vivo SDK, showAd plays no video and posts every playback callback at once.
 */
package com.vivo.mobilead.video;

import android.app.Activity;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;

/** Stand-in for the vivo ad SDK's rewarded video: loads as VivoAdManager allows; a shown video plays through. */
public class VivoVideoAd {
    private final AdParams params;
    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, AdParams params, VideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdManager.getInstance().load(params, listener::onAdLoad, error -> listener.onAdFailed(error.getErrorMsg()));
    }

    public void showAd(Activity activity) {
        VivoAdManager.post(() -> {
            listener.onVideoStart();
            listener.onVideoCompletion();
            listener.onRewardVerify();
            listener.onVideoClose(0);
        });
    }
}
