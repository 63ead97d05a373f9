// A plain stand-in for the vivo ad SDK (an ad service that can't be had here), not the SDK itself:
// the banner is a coloured strip with a small close view, built at once unless its slot id is empty.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {
    private FrameLayout adView;

    /** Shown in a window, the view reports its show; a tap on it is a click. */
    public VivoBannerAd(Activity activity, BannerAdParams params, final IAdListener listener) {
        if (TextUtils.isEmpty(params.posId)) {
            listener.onAdFailed(new VivoAdError(402, "banner slot id is empty"));
            return;
        }
        adView = new FrameLayout(activity) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                listener.onAdShow();
            }
        };
        adView.setBackgroundColor(Color.rgb(0xF2, 0xA9, 0x00));
        adView.setMinimumHeight(Math.round(50 * activity.getResources().getDisplayMetrics().density));
        adView.setOnClickListener(v -> listener.onAdClick());
        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.DKGRAY);
        close.setOnClickListener(v -> listener.onAdClosed());
        adView.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        listener.onAdReady();
    }

    /** Null when the ad failed. */
    public View getAdView() {
        return adView;
    }

    public void destroy() {
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
