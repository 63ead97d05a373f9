// A plain stand-in for the GDT ad SDK (an ad service that can't be had here), not the SDK itself:
// the splash is a coloured view, shown at once unless the app id or slot id is empty.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final Activity activity;
    private final View skipView;
    private final String appId;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, View skipView, String appId, String posId, SplashADListener listener,
            int fetchDelay) {
        this.activity = activity;
        this.skipView = skipView;
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    /** A tap on the splash is a click; a tap on the skip view dismisses it. */
    public void fetchAndShowIn(final ViewGroup container) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            listener.onNoAD(new AdError(4001, "splash app id or slot id is empty"));
            return;
        }
        final View ad = new View(activity);
        ad.setBackgroundColor(Color.rgb(0x2E, 0x8B, 0x57));
        ad.setOnClickListener(v -> listener.onADClicked());
        skipView.setOnClickListener(v -> {
            container.removeView(ad);
            listener.onADDismissed();
        });
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADExposure();
    }
}
