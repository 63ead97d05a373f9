/*
 * Stands in for the app in every test. One method handles each event name that several listener
 * interfaces share, so splash, banner, interstitial and video events all land in one list, in the
 * order they arrive. The list is public and not final in content, so a test can subclass this and
 * record extra detail.
 */
package com.lantarel.reslibrary;

import com.lantarel.reslibrary.base.listener.ADListener;
import com.lantarel.reslibrary.base.listener.BannerListener;
import com.lantarel.reslibrary.base.listener.InterstitialListener;
import com.lantarel.reslibrary.base.listener.RewardVideoListener;
import com.lantarel.reslibrary.base.listener.SplashListener;

import java.util.ArrayList;
import java.util.List;

/** The app's listener in the tests: writes down each event it gets. */
public class RecordingListener
        implements ADListener, SplashListener, BannerListener, InterstitialListener, RewardVideoListener {
    public final List<String> events = new ArrayList<>();

    @Override
    public void Success() {
        events.add("success");
    }

    @Override
    public void onReady() {
        events.add("ready");
    }

    @Override
    public void onShow() {
        events.add("show");
    }

    @Override
    public void onClicked() {
        events.add("click");
    }

    @Override
    public void onClose() {
        events.add("close");
    }

    @Override
    public void onFail(String code, String msg) {
        // The code is shown as text, for example "fail 402 splash slot id is empty", so tests
        // compare whole strings.
        events.add("fail " + code + " " + msg);
    }

    @Override
    public void onReward() {
        events.add("reward");
    }
}
