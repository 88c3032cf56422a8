package com.vivo.mobilead.unified.base;

/** Stand-in for the vivo ad SDK's unified ads' load error. */
public class VivoAdError {
    private final String msg;

    public VivoAdError(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return msg;
    }
}
