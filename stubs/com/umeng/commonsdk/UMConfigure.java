package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Umeng analytics SDK: logs what it is given and sends nothing. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
        Log.i("UMConfigure", "setLogEnabled " + enabled);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init " + appKey + " " + channel);
    }
}
