package com.lantarel.reslibrary.base.listener;

/**
 * What a channel manager reports a banner ad's events to: each call is handed on to the app's listener.
 */
public class BannerCallBack {
    private final BannerListener listener;

    public BannerCallBack(BannerListener listener) {
        this.listener = listener;
    }

    public void onReady() {
        listener.onReady();
    }

    public void onShow() {
        listener.onShow();
    }

    public void onClicked() {
        listener.onClicked();
    }

    public void onClose() {
        listener.onClose();
    }

    public void onFail(String code, String msg) {
        listener.onFail(code, msg);
    }
}
