package com.vivo.mobilead.util;

import android.util.Log;

/** Stand-in for the vivo ad SDK's log switch. */
public class VOpenLog {
    public static void setEnableLog(boolean enabled) {
        Log.i("VOpenLog", "setEnableLog " + enabled);
    }
}
