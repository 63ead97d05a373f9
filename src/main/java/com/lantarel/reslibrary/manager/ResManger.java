/*
 * Gives the app one set of calls for showing ads, which each channel manager fills in for its own
 * SDK. The app calls init once, and then, for each kind of ad, its init step, its listener setter,
 * its load and its show. The abstract methods are the ones every subclass must supply. The others
 * do nothing here, so a channel that leaves them alone quietly ignores that kind of ad or
 * lifecycle call. The banner container and the ready flags are fields that subclasses read and
 * write between these calls.
 */
package com.lantarel.reslibrary.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import com.lantarel.reslibrary.base.listener.ADListener;
import com.lantarel.reslibrary.base.listener.BannerListener;
import com.lantarel.reslibrary.base.listener.InterstitialListener;
import com.lantarel.reslibrary.base.listener.RewardVideoListener;
import com.lantarel.reslibrary.base.listener.SplashListener;
import com.lantarel.reslibrary.entity.ADInfo;

/**
 * What the app calls to show ads through one ad SDK; each channel manager extends it.
 */
public abstract class ResManger {
    /** The app's container that loadBanner puts the banner into, taken from initBanner's ADInfo. */
    protected ViewGroup bannerViewGroup;
    protected boolean isBannerReady;
    protected boolean isInterstitialReady;
    protected boolean isVideoReady;

    public abstract void init(Context context, ADListener listener);

    public void initApplication(Application application) {
    }

    public void getSplash(Activity activity, ADInfo info, String placementId, SplashListener listener) {
    }

    /** A null info keeps the container taken before. */
    public void initBanner(Context context, ADInfo info, String placementId) {
        // An ADInfo whose ad view was never set still gets here, and it sets the container to
        // null.
        if (info != null) {
            bannerViewGroup = info.getAdView();
        }
    }

    public abstract void setBannerListener(BannerListener listener);

    /**
     * A subclass's banner goes into bannerViewGroup, so initBanner has to have run first with a
     * non-null info.
     */
    public void loadBanner() {
    }

    public abstract void initInstitial(Context context, String placementId);

    public abstract void setInterstitialListener(InterstitialListener listener);

    public abstract void loadInterstitial();

    public void showInterstitialAD() {
    }

    public abstract void initVideo(Context context, String placementId);

    public abstract void setVideoListener(RewardVideoListener listener);

    public abstract void loadRewardedVideoAd();

    public void showRewardVideoAD() {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    /**
     * This default does nothing; the vivo and GDT managers use it to take their banner off the
     * screen, and the GDT one also closes a shown interstitial.
     */
    public void onDestroy(Activity activity) {
    }
}
