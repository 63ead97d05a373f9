// A plain stand-in for the vivo ad SDK (an ad service that can't be had here), not the SDK itself:
// the video loads at once unless its slot id is empty; shown, it plays in a dialog.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.text.TextUtils;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.AdDialog;

public class VivoVideoAd {
    private final VideoAdParams params;
    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(params.posId)) {
            listener.onAdFailed("video slot id is empty");
        } else {
            listener.onAdLoad();
        }
    }

    /** A tap on the dialog plays the video to its end; dismissing it closes the video. */
    public void showAd(Activity activity) {
        AdDialog.show(activity, "vivo video", listener::onVideoCompletion, () -> listener.onVideoClose(0));
        listener.onVideoStart();
    }
}
