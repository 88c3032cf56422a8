package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

/** Stand-in for the vivo union SDK: logs its start and shows a plain exit dialog. */
public class VivoUnionSDK {
    public static void initSdk(Context context, String appId, boolean debug) {
        Log.i("VivoUnionSDK", "initSdk " + appId + " " + debug);
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
