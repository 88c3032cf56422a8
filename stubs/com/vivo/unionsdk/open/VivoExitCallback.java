package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK: what the exit dialog's buttons call. */
public interface VivoExitCallback {
    void onExitCancel();
    void onExitConfirm();
}
