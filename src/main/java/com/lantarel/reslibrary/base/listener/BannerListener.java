/*
 * Receives a banner's ready, show, click, close and failure events.
 */
package com.lantarel.reslibrary.base.listener;

public interface BannerListener {
    void onReady();

    void onShow();

    void onClicked();

    void onClose();

    void onFail(String code, String msg);
}
