package com.vivo.mobilead.nativead;

/** Stand-in for the vivo ad SDK's native ad, used only as a type. */
public class VivoNativeAd {
}
