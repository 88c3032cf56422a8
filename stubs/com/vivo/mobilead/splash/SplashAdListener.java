package com.vivo.mobilead.splash;

import com.vivo.mobilead.model.VivoAdError;

/** Stand-in for the vivo ad SDK's splash listener. */
public interface SplashAdListener {
    void onADPresent();
    void onADClicked();
    void onADDismissed();
    void onNoAD(VivoAdError error);
}
