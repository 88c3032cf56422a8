package com.vivo.mobilead.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.unified.base.AdParams;

import java.util.function.Consumer;

/**
 * Stand-in for the vivo ad SDK's start: keeps the media id, and loads the other stand-ins' ads,
 * which load only with a media id and a non-empty position id.
 */
public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();
    private String mediaId = "";

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application application, String mediaId) {
        this.mediaId = mediaId;
        Log.i("VivoAdManager", "init " + mediaId);
    }

    public void repairNavigationBar(boolean repair) {
        Log.i("VivoAdManager", "repairNavigationBar " + repair);
    }

    /** Answers on the main looper, never inside the call that started the load. */
    public void load(AdParams params, Runnable ready, Consumer<VivoAdError> failed) {
        VivoAdError error = mediaId.isEmpty() ? new VivoAdError(1, "media id not set")
                : params.posId.isEmpty() ? new VivoAdError(2, "empty position id") : null;
        post(() -> {
            if (error == null) {
                ready.run();
            } else {
                failed.accept(error);
            }
        });
    }

    public static void post(Runnable call) {
        new Handler(Looper.getMainLooper()).post(call);
    }
}
