// A plain stand-in for the vivo ad SDK (an ad service that can't be had here), not the SDK itself:
// the splash shows at once in a dialog with its title and description, unless its slot id is empty.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.AdDialog;

public class VivoSplashAd {
    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;
    private Dialog dialog;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(params.posId)) {
            listener.onNoAD(new AdError(402, "splash slot id is empty"));
            return;
        }
        dialog = AdDialog.show(activity, params.appTitle + "\n" + params.appDesc, listener::onADClicked,
                listener::onADDismissed);
        listener.onADPresent();
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
