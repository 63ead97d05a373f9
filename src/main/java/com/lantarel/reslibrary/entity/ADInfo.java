package com.lantarel.reslibrary.entity;

import android.view.ViewGroup;

/**
 * What the app hands in with an ad: the container that the ad's view is put into.
 */
public class ADInfo {
    private ViewGroup adView;

    public ViewGroup getAdView() {
        return adView;
    }

    public void setAdView(ViewGroup adView) {
        this.adView = adView;
    }
}
