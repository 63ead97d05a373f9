// A plain stand-in for the vivo ad SDK (an ad service that can't be had here), not the SDK itself.
package com.vivo.ad.video;

public interface VideoAdListener {
    void onAdLoad();

    void onAdFailed(String msg);

    void onVideoStart();

    void onVideoCompletion();

    void onVideoClose(int closePosition);

    void onVideoCloseAfterComplete();

    void onVideoError(String msg);

    void onNetError(String msg);

    void onRequestLimit();

    void onFrequency();
}
