package com.lantarel.reslibrary.base.listener;

/**
 * What a channel manager reports a splash ad's events to: each call is handed on to the app's listener.
 */
public class SplashCallBack {
    private final SplashListener listener;

    public SplashCallBack(SplashListener listener) {
        this.listener = listener;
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
