/*
 * Adapts the com.qq.e ad SDK to the ResManger interface as a lazily created singleton, covering
 * splash, banner, interstitial and rewarded-video formats. For each format an init method stores
 * the placement key and context, resolves the SDK id through ParamsUtils.getValue and builds the
 * SDK object with an inner listener; the load and show methods then drive that object. The inner
 * listeners turn SDK events into calls on the BannerCallBack, InterstitialCallBack,
 * RewardVideoCallBack and SplashCallBack wrappers and set the superclass ready flags, so each
 * set*Listener call must come before the SDK can report events for that format. Splash differs:
 * getSplash builds its own view tree and fetches and shows in a single call.
 */
package com.welmetor.glinklibrary.adchannel.gdt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class GDTManager extends ResManger {

    /**
     * Shared singleton, created by getInstance on first use.
     */
    public static GDTManager instance;

    /**
     * SDK app id, read from the AppConfig key GDT_appid when the singleton is first built; only
     * getSplash passes it to the SDK, while the other formats use placement ids alone.
     */
    private static String gdtAppId;

    public static GDTManager getInstance() {
        // Double-checked creation: the outer test skips locking once the instance exists, and the
        // inner test stops two threads that both saw null from building two managers.
        if (instance == null) {
            synchronized (GDTManager.class) {
                if (instance == null) {
                    instance = new GDTManager();
                    if (gdtAppId == null) {
                        gdtAppId = AppConfig.getInstance().getConfigValue("GDT_appid");
                    }
                }
            }
        }
        return instance;
    }

    @Override
    public void init(Context context, final ADListener listener) {
        // No setup is done here, so success is reported at once.
        listener.Success();
    }

    @Override
    public void initInstitial(Context context, String placementId) {
        this.inter = placementId;
        this.mContext = context;
        // Precondition: the context must be an Activity, otherwise this cast throws
        // ClassCastException; the same holds in initVideo and initBanner.
        Activity activity = (Activity) mContext;
        // The SDK receives the id resolved by ParamsUtils.getValue. The field keeps the raw placementId.
        String id = ParamsUtils.getValue(mContext,this.inter);
        UnifiedInterstitialADListener listener = new MyInterListener();
        // loadInterstitial and showInterstitialAD act on the object built last, so this must run
        // before them or they throw NullPointerException.
        interstitialAD = new UnifiedInterstitialAD(activity,id,listener);
    }

    @Override
    public void initVideo(Context context, String placementId) {
        this.mContext = context;
        this.video = placementId;
        Activity activity = (Activity) mContext;
        String id = ParamsUtils.getValue(mContext,this.video);
        RewardVideoADListener listener = new MyVideoListener();
        // loadRewardedVideoAd and showRewardVideoAD use this object, so initVideo must run first.
        rewardVideoAD = new RewardVideoAD(activity,id,listener);
    }

    @Override
    public void getSplash(Activity activity, ADInfo info, String placementId, SplashListener listener) {
        super.getSplash(activity, info, placementId, listener);
        splash = placementId;
        mContext = activity;
        // The wrapper exists before the SDK object is built, so MySplashListener finds it when
        // events arrive.
        splashCallBack = new SplashCallBack(listener);
        // View tree: a full-size RelativeLayout holding a full-size FrameLayout for the ad and,
        // added later and so drawn on top, the TextView pinned to the top-right corner.
        RelativeLayout relativeLayout = new RelativeLayout(activity);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(lp);
        FrameLayout frameLayout = new FrameLayout(activity);
        FrameLayout.LayoutParams lp_frameLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams(lp_frameLayout);
        relativeLayout.addView(frameLayout);
        // skip button shown over the splash ad
        TextView textView = new TextView(activity);
        textView.setText("跳过");
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setTextSize(14);
        // 146 by 65 and the top margin of 20 are raw pixel values, so the control's physical size
        // changes with screen density.
        RelativeLayout.LayoutParams lp_textView = new RelativeLayout.LayoutParams(146, 65);
        lp_textView.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp_textView.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp_textView.topMargin = 20;
        textView.setLayoutParams(lp_textView);
        relativeLayout.addView(textView);
        // info.getAdView() must return a non-null container, or this throws NullPointerException.
        info.getAdView().addView(relativeLayout);
        String id = ParamsUtils.getValue(activity,this.splash);
        SplashADListener splashADListener = new MySplashListener();
        // The TextView is handed to the SDK as its skip control, and gdtAppId has already been
        // loaded by getInstance.
        splashAD = new SplashAD(activity,textView,gdtAppId,id,splashADListener,0);
        // Fetch and display happen in one step inside frameLayout; results come back only through
        // MySplashListener.
        splashAD.fetchAndShowIn(frameLayout);
    }

    @Override
    public void initBanner(Context context, ADInfo info, String placementId) {
        super.initBanner(context, info, placementId);
        this.banner = placementId;
        this.mContext = context;
        // A null info keeps the previously stored bannerInfo instead of clearing it.
        if (info != null) {
            this.bannerInfo = info;
        }
        Activity activity = (Activity) mContext;
        String id = ParamsUtils.getValue(mContext,banner);
        UnifiedBannerADListener listener = new MyBannerListener();
        // The earlier banner view refreshes on its own, so it is destroyed before it is replaced.
        if (bannerView != null) {
            bannerView.destroy();
        }
        bannerView = new UnifiedBannerView(activity,id,listener);
        // Refresh value handed to the SDK for automatic reloads of this same view.
        int refreshInterval = 30;
        bannerView.setRefresh(refreshInterval);
    }

    @Override
    public void initApplication(Application application) {}

    @Override
    public void setBannerListener(BannerListener listener) {
        // Must be called before loadBanner, because MyBannerListener calls bannerCallBack without
        // a null check.
        this.bannerCallBack = new BannerCallBack(listener);
    }

    @Override
    public void loadBanner() {
        super.loadBanner();
        // Loading starts before the view is attached; the view then replaces whatever
        // bannerViewGroup held. bannerViewGroup is a superclass field not assigned in this class
        // and must be set before this call.
        bannerView.loadAD();
        bannerViewGroup.removeAllViews();
        Activity activity = (Activity) mContext;
        // Sized by getUnifiedBannerLayoutParams, so a screen 1080 pixels wide gives a banner 169
        // pixels high.
        bannerViewGroup.addView(bannerView,getUnifiedBannerLayoutParams(activity));
    }

    @Override
    public void loadInterstitial() {
        // Readiness arrives later through MyInterListener.onADReceive, which sets
        // isInterstitialReady.
        interstitialAD.loadAD();
    }

    @Override
    public void loadRewardedVideoAd() {
        rewardVideoAD.loadAD();
    }

    @Override
    public void setInterstitialListener(InterstitialListener listener) {
        this.interstitialCallBack = new InterstitialCallBack(listener);
    }

    @Override
    public void showInterstitialAD() {
        super.showInterstitialAD();
        // Shown as a popup window over the Activity passed to initInstitial.
        interstitialAD.showAsPopupWindow();
    }

    @Override
    public void setVideoListener(RewardVideoListener listener) {
        this.rewardVideoCallBack = new RewardVideoCallBack(listener);
    }

    @Override
    public void showRewardVideoAD() {
        super.showRewardVideoAD();
        // The superclass call runs first, then the SDK shows what rewardVideoAD has loaded.
        rewardVideoAD.showAD();
    }

    @Override
    public void onDestroy(Activity activity) {
        // Each SDK object is released and nulled so a later init builds a fresh one; the reward
        // video reference is only cleared, with no destroy call.
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        if (interstitialAD != null) {
            interstitialAD.destroy();
            interstitialAD = null;
        }
        if (rewardVideoAD != null) {
            rewardVideoAD = null;
        }
        // Superclass teardown runs last, after this class's SDK objects are released.
        super.onDestroy(activity);
    }

    private UnifiedBannerView bannerView;
    private UnifiedInterstitialAD interstitialAD;
    private RewardVideoAD rewardVideoAD;
    private SplashAD splashAD;
    /**
     * Raw placement keys as passed in; each is resolved through ParamsUtils.getValue before it
     * reaches the SDK.
     */
    private String banner,inter,video,splash;
    private Context mContext;
    /**
     * Of these three, only bannerInfo is written in this class, by initBanner.
     */
    private ADInfo bannerInfo,interstitialInfo,videoInfo;
    private BannerCallBack bannerCallBack;
    private InterstitialCallBack interstitialCallBack;
    private RewardVideoCallBack rewardVideoCallBack;
    private SplashCallBack splashCallBack;

    /**
     * Maps reward-video SDK events to rewardVideoCallBack, which setVideoListener must create
     * first; onVideoCached, onADExpose and onVideoComplete are ignored, so show is reported on
     * onADShow rather than on exposure.
     */
    class MyVideoListener implements RewardVideoADListener {

        @Override
        public void onADLoad() {
            // The flag is set before the callback, so code reacting to onReady already sees the
            // video as ready.
            isVideoReady = true;
            rewardVideoCallBack.onReady();
        }

        @Override
        public void onVideoCached() {
        }

        @Override
        public void onADShow() {
            rewardVideoCallBack.onShow();
        }

        @Override
        public void onADExpose() {
        }

        @Override
        public void onReward() {
            rewardVideoCallBack.onReward();
        }

        @Override
        public void onADClick() {
            rewardVideoCallBack.onClicked();
        }

        @Override
        public void onVideoComplete() {
        }

        @Override
        public void onADClose() {
            rewardVideoCallBack.onClose();
        }

        @Override
        public void onError(AdError adError) {
            // The numeric code becomes a string by concatenation, so code 102 is passed on as
            // "102".
            rewardVideoCallBack.onFail(adError.getErrorCode()+"",adError.getErrorMsg());
        }
    }

    /**
     * Maps interstitial SDK events to interstitialCallBack; unlike the video mapping, show is
     * reported on exposure, and failures are also logged.
     */
    class MyInterListener implements UnifiedInterstitialADListener {

        @Override
        public void onADReceive() {
            isInterstitialReady = true;
            interstitialCallBack.onReady();
        }

        @Override
        public void onVideoCached() {
        }

        @Override
        public void onNoAD(AdError adError) {
            interstitialCallBack.onFail(adError.getErrorCode()+"",adError.getErrorMsg());
            ADLog.log_E("GDT inter Failed : " + adError.getErrorCode() + " "+adError.getErrorMsg());
        }

        @Override
        public void onADOpened() {
        }

        @Override
        public void onADExposure() {
            interstitialCallBack.onShow();
        }

        @Override
        public void onADClicked() {
            interstitialCallBack.onClicked();
        }

        @Override
        public void onADLeftApplication() {
        }

        @Override
        public void onADClosed() {
            interstitialCallBack.onClose();
        }
    }

    /**
     * Maps banner SDK events to bannerCallBack; overlay and leave-application events are ignored.
     */
    class MyBannerListener implements UnifiedBannerADListener {

        @Override
        public void onADReceive() {
            isBannerReady = true;
            bannerCallBack.onReady();
        }

        @Override
        public void onNoAD(AdError adError) {
            bannerCallBack.onFail(adError.getErrorCode()+"",adError.getErrorMsg());
            ADLog.log_E("GDT banner Failed : " + adError.getErrorCode() + " "+adError.getErrorMsg());
        }

        @Override
        public void onADClosed() {
            // The banner is detached before the callback, so the container is already empty when
            // onClose runs.
            bannerViewGroup.removeAllViews();
            bannerCallBack.onClose();
        }

        @Override
        public void onADClicked() {
            bannerCallBack.onClicked();
        }

        @Override
        public void onADExposure() {
            bannerCallBack.onShow();
        }

        @Override
        public void onADLeftApplication() {
        }

        @Override
        public void onADOpenOverlay() {
        }

        @Override
        public void onADCloseOverlay() {
        }
    }

    // full screen width, height at a 6.4:1 aspect ratio
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams(Activity activity) {
        // Display size in pixels; for a width of 1080 the height is Math.round(1080 / 6.4) =
        // Math.round(168.75) = 169.
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x,
                Math.round(screenSize.x / 6.4f));
    }

    /**
     * Maps splash SDK events to splashCallBack, created in getSplash; load, present and tick
     * events are ignored, so only exposure, click, dismissal and failure reach the host.
     */
    class MySplashListener implements SplashADListener {

        @Override
        public void onADLoaded(long expireTimestamp) {
        }

        @Override
        public void onADDismissed() {
            // Dismissal of the splash is reported to the host as a close.
            splashCallBack.onClose();
        }

        @Override
        public void onNoAD(AdError error) {
            splashCallBack.onFail(error.getErrorCode()+"" ,error.getErrorMsg());
            ADLog.log_E("GDT splash Failed: " + error.getErrorCode() + "   msg: " + error.getErrorMsg());
        }

        @Override
        public void onADPresent() {
        }

        @Override
        public void onADClicked() {
            splashCallBack.onClicked();
        }

        @Override
        public void onADTick(long millisUntilFinished) {
        }

        @Override
        public void onADExposure() {
            splashCallBack.onShow();
        }
    }
}
