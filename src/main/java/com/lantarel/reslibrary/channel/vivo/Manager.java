/*
 * Connects the vivo ad SDK to the library's ResManger contract for splash, banner, interstitial
 * and rewarded video ads. Each format is set up by an init or get method, then loaded and shown
 * through the matching overrides. SDK events land in the inner listener classes, which pass them
 * on to callback wrappers. The set...Listener methods build those wrappers, except for splash,
 * whose wrapper getSplash builds. All formats share one context field that every init method
 * overwrites and casts to Activity. Ready flags set by the listeners decide whether the rewarded
 * video is shown.
 */
package com.lantarel.reslibrary.channel.vivo;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lantarel.reslibrary.base.listener.ADListener;
import com.lantarel.reslibrary.base.listener.BannerCallBack;
import com.lantarel.reslibrary.base.listener.BannerListener;
import com.lantarel.reslibrary.base.listener.InterstitialCallBack;
import com.lantarel.reslibrary.base.listener.InterstitialListener;
import com.lantarel.reslibrary.base.listener.RewardVideoCallBack;
import com.lantarel.reslibrary.base.listener.RewardVideoListener;
import com.lantarel.reslibrary.base.listener.SplashCallBack;
import com.lantarel.reslibrary.base.listener.SplashListener;
import com.lantarel.reslibrary.entity.ADInfo;
import com.lantarel.reslibrary.manager.ResManger;
import com.lantarel.reslibrary.utils.ADLog;
import com.lantarel.reslibrary.utils.AppConfig;
import com.lantarel.reslibrary.utils.ParamsUtils;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

public class Manager extends ResManger {
    /**
     * Created lazily by getInstance; the class exposes no public constructor.
     */
    public static Manager instance;
    /**
     * The context from the most recent init call wins. After initBanner(A) and then initVideo(B),
     * loadBanner builds its banner with B.
     */
    private Context mContext;

    private String splash;
    private SplashCallBack splashCallBack;
    private VivoSplashAd mSplash;

    private ADInfo bannerInfo;
    private String banner;
    private BannerCallBack bannerCallBack;
    private VivoBannerAd mBannerAd;

    private ADInfo interstitialInfo;
    private String inter;
    private InterstitialCallBack interstitialCallBack;
    private VivoInterstitialAd mInterstitialAd;

    private ADInfo videoInfo;
    private String video;
    private RewardVideoCallBack rewardVideoCallBack;
    private VivoVideoAd mVivoVideoAd;
    private ActivityBridge mActivityBridge;

    /**
     * The null check runs twice, before and inside the lock, so two threads that both see null
     * create only one Manager.
     */
    public static Manager getInstance() {
        if (instance == null) {
            synchronized (Manager.class) {
                if (instance == null) {
                    instance = new Manager();
                }
            }
        }
        return instance;
    }
    @Override
    public void init(Context context, ADListener adListener) {
        mContext = context;
        ADLog.log_E("vivo的appid: "+AppConfig.getInstance().getConfigValue("VIVO_appid"));
        // The context must be an Activity, or the cast throws ClassCastException; the SDK is given
        // that Activity's Application.
        VivoAdManager.getInstance().init(((Activity)context).getApplication(),
                AppConfig.getInstance().getConfigValue("VIVO_appid"));
        // Success is reported as soon as VivoAdManager.init returns, without any callback from the
        // SDK.
        adListener.Success();
    }
    @Override
    public void getSplash(Activity activity, ADInfo splashInfo, String splash, SplashListener splashListener) {
        super.getSplash(activity,splashInfo, splash,splashListener);
        mContext = activity;
        this.splash = splash;
        splashCallBack = new SplashCallBack(splashListener);
        // The splash key is not passed to the SDK itself; the builder gets the value ParamsUtils
        // looks up for it.
        SplashAdParams.Builder builder = new SplashAdParams.Builder(ParamsUtils.getValue(mContext,splash));
        builder.setFetchTimeout(3000);
        // Appending "" turns a config value that comes back null into the text "null" rather than
        // passing null.
        builder.setAppTitle(AppConfig.getInstance().getConfigValue("VIVO_splash_title")+"");
        builder.setAppDesc(AppConfig.getInstance().getConfigValue("VIVO_splash_desc")+"");
        // Landscape maps to 2; any other orientation, including an undefined one, maps to 1.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            builder.setSplashOrientation(2);
        } else {
            builder.setSplashOrientation(1);
        }
        // A fresh VivoSplashAd and listener are built on every call, and mSplash points at the
        // newest one so onNoAD can close it.
        mSplash = new VivoSplashAd(activity, new MySplashListener(), builder.build());
        // 加载广告
        mSplash.loadAd();
    }

    @Override
    public void initBanner(Context context,ADInfo bannerInfo, String banner) {
        super.initBanner(context,bannerInfo,banner);
        this.banner = banner;
        mContext = context;
        // A null bannerInfo keeps the one stored by an earlier call instead of clearing it.
        if (bannerInfo!=null){
            this.bannerInfo = bannerInfo;
        }
    }

    @Override
    public void loadBanner() {
        super.loadBanner();
        // Relies on initBanner having set mContext, which must be an Activity, and the banner key.
        // The SDK refreshes the banner every 30 seconds, so an earlier banner is destroyed first.
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
        // The banner key set in initBanner is resolved through ParamsUtils to the value the SDK
        // builder takes.
        BannerAdParams.Builder builder = new BannerAdParams.Builder(ParamsUtils.getValue(mContext,banner));
        builder.setRefreshIntervalSeconds(30);
        mBannerAd = new VivoBannerAd((Activity) mContext, builder.build(), new MyBannerListener());
        View adView = mBannerAd.getAdView();
        // When the SDK gives no view yet, nothing is attached and the container keeps its current
        // children.
        if (adView != null) {
            ViewGroup.LayoutParams wlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // Clearing the container first leaves exactly one ad view in it after each reload.
            bannerViewGroup.removeAllViews();
            bannerViewGroup.addView(adView, wlp);
        }
    }

    @Override
    public void setBannerListener(BannerListener bannerListener) {
        // MyBannerListener calls through this field, so it has to be set before the banner raises
        // its first event.
        this.bannerCallBack = new BannerCallBack(bannerListener);
    }

    @Override
    public void initInstitial(Context context, String inter) {
        mContext = context;
        this.inter = inter;
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(ParamsUtils.getValue(mContext,this.inter));
        // The context must be an Activity. Calling initInstitial again replaces the ad object, and
        // later load and show calls act on the new one.
        mInterstitialAd = new VivoInterstitialAd((Activity) mContext, builder.build(), new MyInterstitialListener());
    }

    @Override
    public void loadInterstitial() {
        // Throws NullPointerException if initInstitial has not run yet.
        mInterstitialAd.load();
    }

    @Override
    public void setInterstitialListener(InterstitialListener interstitialListener) {
        this.interstitialCallBack = new InterstitialCallBack(interstitialListener);
    }

    @Override
    public void showInterstitialAD() {
        super.showInterstitialAD();
        // Shows whatever the SDK holds; this method does not check isInterstitialReady.
        mInterstitialAd.showAd();
    }

    @Override
    public void initVideo(Context context, String video) {
        this.mContext = context;
        this.video = video;
        ADLog.log_E("vivo的参数"+ParamsUtils.getValue(context, video));
        VideoAdParams.Builder builder = new VideoAdParams.Builder(ParamsUtils.getValue(context, video));
        // Each call creates a new MyVideoListener along with the ad, so the listener's completed
        // flag starts out false for every new ad object.
        mVivoVideoAd = new VivoVideoAd((Activity)context, builder.build(), new MyVideoListener());
    }

    @Override
    public void loadRewardedVideoAd() {
        mVivoVideoAd.loadAd();
    }

    @Override
    public void setVideoListener(RewardVideoListener videoListener) {
        // MyVideoListener calls through this field on every event, so it must be set before
        // loadRewardedVideoAd.
        this.rewardVideoCallBack = new RewardVideoCallBack(videoListener);

    }

    @Override
    public void showRewardVideoAD() {
        // The context stored by the most recent init call is the Activity the ad is shown on.
        if (mVivoVideoAd!=null){
            // Only shows once MyVideoListener.onAdLoad has set isVideoReady, which the show clears
            // since each ad plays once. If the ad exists but is not ready, nothing is shown and
            // nothing is logged. The log below covers only a missing ad object.
            if (isVideoReady){
                isVideoReady = false;
                mVivoVideoAd.showAd((Activity) mContext);
            }
        }else {
            ADLog.log_E("vivo video showAd fialed " +"  msg:"+"本地没有广告");
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        if (mBannerAd!=null){
            mBannerAd.destroy();
        }
        super.onDestroy(activity);
    }
    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        if(mActivityBridge != null) {
            mActivityBridge.onResume();
        }
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        if(mActivityBridge != null) {
            mActivityBridge.onPause();
        }
    }
    /**
     * Turns SDK video events into RewardVideoCallBack calls and loads a fresh ad once the current
     * one has finished or been closed.
     */
    class MyVideoListener implements VideoAdListener {
        /**
         * Belongs to one ad object only, because initVideo pairs every new ad with a new listener.
         */
        private boolean completed;

        @Override
        public void onAdLoad() {
            // The callback fires before isVideoReady is set. A showRewardVideoAD call made from
            // inside onReady therefore still sees false and shows nothing.
            rewardVideoCallBack.onReady();
            isVideoReady = true;
        }

        @Override
        public void onAdFailed(String msg) {
            // This SDK reports no error code, so an empty string is passed in the code slot.
            rewardVideoCallBack.onFail("", msg);
            ADLog.log_E("vivo video fialed 1" +"  msg:"+msg);
        }

        @Override
        public void onVideoStart() {
        }

        @Override
        public void onVideoCompletion() {
            completed = true;
            rewardVideoCallBack.onReward();
            // initVideo replaces mVivoVideoAd with a new object before loadAd runs, so the load
            // applies to the new ad and not the one that just played.
            initVideo(mContext, video);
            mVivoVideoAd.loadAd();
        }

        @Override
        public void onVideoClose(int closePosition) {
            rewardVideoCallBack.onClose();
            // Closed before its end, the ad is spent all the same, so a new one loads as after a reward.
            if (!completed) {
                initVideo(mContext, video);
                mVivoVideoAd.loadAd();
            }
        }

        @Override
        public void onVideoCloseAfterComplete() {
        }

        @Override
        public void onVideoError(String msg) {
            // Playback errors go to the same failure callback as load failures, again with an
            // empty code.
            rewardVideoCallBack.onFail("", msg);
            ADLog.log_E("vivo video fialed 2 " +"  msg:"+msg);
        }

        @Override
        public void onNetError(String msg) {
            rewardVideoCallBack.onFail("", msg);
            ADLog.log_E("vivo video fialed 3 " +"  msg:"+msg);
        }

        @Override
        public void onRequestLimit() {
        }

        @Override
        public void onFrequency() {
        }
    }

    class MyInterstitialListener implements IAdListener {

        @Override
        public void onAdShow() {
            interstitialCallBack.onShow();
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            // Concatenating with "" turns the numeric error code into the String that onFail
            // expects.
            interstitialCallBack.onFail(""+error.getErrorCode(),error.getErrorMsg());
            ADLog.log_E("vivo interstitial fialed "+error.getErrorCode()+"  msg:"+error.getErrorMsg());
        }

        @Override
        public void onAdReady() {
            // The flag is set before onReady runs, so a caller that checks it from inside the
            // callback already sees true.
            isInterstitialReady = true;
            interstitialCallBack.onReady();
        }

        @Override
        public void onAdClick() {
            interstitialCallBack.onClicked();
        }

        @Override
        public void onAdClosed() {
            interstitialCallBack.onClose();
        }

    }

    class MyBannerListener implements IAdListener {


        @Override
        public void onAdShow() {
            bannerCallBack.onShow();
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            // Banner failures are forwarded the same way as interstitial failures: the code as
            // text, plus the SDK message.
            bannerCallBack.onFail(""+error.getErrorCode(),error.getErrorMsg());
            ADLog.log_E("vivo banner fialed "+error.getErrorCode()+"  msg:"+error.getErrorMsg());
        }

        @Override
        public void onAdReady() {
            // The flag is set before the callback, as in the interstitial listener.
            isBannerReady = true;
            bannerCallBack.onReady();
        }

        @Override
        public void onAdClick() {
            bannerCallBack.onClicked();
        }

        @Override
        public void onAdClosed() {
            bannerCallBack.onClose();
        }
    }

    class MySplashListener implements SplashAdListener {

        /**
         * 广告关闭
         */
        @Override
        public void onADDismissed() {
            splashCallBack.onClose();
        }

        /**
         * 广告拉取失败
         *
         * @param e 错误信息
         */
        @Override
        public void onNoAD(AdError e) {
            // The failed splash is closed first, so the failure callback runs with no splash still
            // open.
            mSplash.close();
            splashCallBack.onFail(""+e.getErrorCode(),e.getErrorMsg());
            ADLog.log_E("vivo splash fialed "+e.getErrorCode()+"  msg:"+e.getErrorMsg());
        }

        /**
         * 广告展示
         */
        @Override
        public void onADPresent() {
            splashCallBack.onShow();
        }

        /**
         * 广告点击
         */
        @Override
        public void onADClicked() {
            splashCallBack.onClicked();
        }

    }

}
