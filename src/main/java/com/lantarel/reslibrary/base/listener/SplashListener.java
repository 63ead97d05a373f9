/*
 * Receives a splash ad's show, click, close and failure events.
 */
package com.lantarel.reslibrary.base.listener;

public interface SplashListener {
    void onShow();

    void onClicked();

    void onClose();

    void onFail(String code, String msg);
}
