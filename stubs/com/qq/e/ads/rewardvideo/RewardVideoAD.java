// A plain stand-in for the GDT ad SDK (an ad service that can't be had here), not the SDK itself:
// the video loads at once unless its slot id is empty, and showAD plays it through at once.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Activity activity, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (TextUtils.isEmpty(posId)) {
            listener.onError(new AdError(4001, "video slot id is empty"));
        } else {
            listener.onADLoad();
        }
    }

    public void showAD() {
        listener.onADShow();
        listener.onADExpose();
        listener.onReward();
        listener.onVideoComplete();
        listener.onADClose();
    }
}
