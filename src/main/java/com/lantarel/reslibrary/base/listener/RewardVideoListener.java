/*
 * Receives a rewarded video's ready, show, click, close, failure and reward events.
 */
package com.lantarel.reslibrary.base.listener;

public interface RewardVideoListener {
    void onReady();

    void onShow();

    void onClicked();

    void onClose();

    void onFail(String code, String msg);

    void onReward();
}
