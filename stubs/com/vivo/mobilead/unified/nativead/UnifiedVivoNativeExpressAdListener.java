package com.vivo.mobilead.unified.nativead;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK's native express ad listener. */
public interface UnifiedVivoNativeExpressAdListener {
    void onAdFailed(VivoAdError error);
    void onAdReady(VivoNativeExpressView view);
    void onAdClick(VivoNativeExpressView view);
    void onAdShow(VivoNativeExpressView view);
    void onAdClose(VivoNativeExpressView view);
}
