package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

/** Stand-in for the vivo ad SDK's native express ad view: a plain placeholder. */
public class VivoNativeExpressView extends TextView {
    public VivoNativeExpressView(Context context, String posId) {
        super(context);
        setText("Native ad " + posId);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF43A047);
    }

    public void destroy() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
