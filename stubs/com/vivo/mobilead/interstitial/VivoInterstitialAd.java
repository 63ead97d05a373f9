// A plain stand-in for the vivo ad SDK (an ad service that can't be had here), not the SDK itself:
// the ad is ready at once unless its slot id is empty, and shows in a dialog.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.text.TextUtils;

import com.vivo.mobilead.AdDialog;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {
    private final Activity activity;
    private final InterstitialAdParams params;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        if (TextUtils.isEmpty(params.posId)) {
            listener.onAdFailed(new VivoAdError(402, "interstitial slot id is empty"));
        } else {
            listener.onAdReady();
        }
    }

    public void showAd() {
        AdDialog.show(activity, "vivo ad", listener::onAdClick, listener::onAdClosed);
        listener.onAdShow();
    }
}
