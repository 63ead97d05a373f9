/*
 * Drives the GDT manager through init, splash, banner, interstitial, video and onDestroy against
 * the stub GDT SDK, and checks the events that reach the app's listener and the views left in the
 * container. The GDT settings keys are used; keys named no_such_key are missing and give code 4001
 * failures. Unlike the vivo tests, the listener is set before each init.
 */
package com.welmetor.glinklibrary.adchannel.gdt;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantarel.reslibrary.ActivityTestBase;
import com.lantarel.reslibrary.RecordingListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GDTManagerTest extends ActivityTestBase {
    private GDTManager manager;

    @Before
    public void setUp() {
        // Clears the singleton so that each test starts with a new manager.
        GDTManager.instance = null;
        manager = GDTManager.getInstance();
    }

    @Test
    public void initReportsSuccess() {
        manager.init(activity, listener);
        assertEquals(asList("success"), listener.events);
    }

    @Test
    public void splashFillsContainerAndReportsShowClickClose() {
        manager.getSplash(activity, info, "GDT_splash", listener);
        // The manager puts a layout into the container: the SDK's ad frame first and the skip view
        // second.
        RelativeLayout layout = (RelativeLayout) container.getChildAt(0);
        FrameLayout adFrame = (FrameLayout) layout.getChildAt(0);
        TextView skip = (TextView) layout.getChildAt(1);
        assertEquals("跳过", skip.getText().toString());

        // A tap on the ad is a click; a tap on skip closes the splash and empties the frame.
        adFrame.getChildAt(0).performClick();
        skip.performClick();
        assertEquals(asList("show", "click", "close"), listener.events);
        assertEquals(0, adFrame.getChildCount());
    }

    @Test
    public void splashWithKeyMissingFromSettingsFails() {
        manager.getSplash(activity, info, "GDT_no_such_key", listener);
        assertEquals(asList("fail 4001 splash app id or slot id is empty"), listener.events);
    }

    @Test
    public void bannerFillsScreenWidthAndCloseEmptiesContainerFirst() {
        container.addView(new View(activity));
        // This listener records how many views the container holds when close arrives, which shows
        // whether the banner was removed before the app is told.
        RecordingListener bannerListener = new RecordingListener() {
            @Override
            public void onClose() {
                events.add("close with " + container.getChildCount() + " views");
            }
        };
        manager.setBannerListener(bannerListener);
        manager.initBanner(activity, info, "GDT_banner");
        manager.loadBanner();

        assertEquals(1, container.getChildCount());
        ViewGroup banner = (ViewGroup) container.getChildAt(0);
        // 320 matches the width of Robolectric's default screen, so the banner spans it; its
        // height is expected to be 50.
        assertEquals(320, banner.getLayoutParams().width);
        assertEquals(50, banner.getLayoutParams().height);
        banner.performClick();
        banner.getChildAt(0).performClick();
        // "close with 0 views" proves the container was emptied before onClose was forwarded, and
        // its extra view was replaced on load.
        assertEquals(asList("ready", "show", "click", "close with 0 views"), bannerListener.events);
    }

    @Test
    public void interstitialReadyThenShowClickClose() {
        manager.setInterstitialListener(listener);
        manager.initInstitial(activity, "GDT_inter");
        manager.loadInterstitial();
        assertEquals(asList("ready"), listener.events);

        manager.showInterstitialAD();
        latestDialogAd().performClick();
        dismissLatestDialog();
        assertEquals(asList("ready", "show", "click", "close"), listener.events);
    }

    @Test
    public void interstitialWithUnknownKeyFails() {
        manager.setInterstitialListener(listener);
        manager.initInstitial(activity, "GDT_no_such_key");
        manager.loadInterstitial();
        // A missing key gives a code 4001 failure and no ready.
        assertEquals(asList("fail 4001 interstitial slot id is empty"), listener.events);
    }

    @Test
    public void rewardVideoReadyThenShowRewardClose() {
        manager.setVideoListener(listener);
        manager.initVideo(activity, "GDT_video");
        manager.loadRewardedVideoAd();
        manager.showRewardVideoAD();
        // The stub plays the video through within showAD, so show, reward and close all follow in
        // one call. The SDK's expose and complete events reach the app as nothing.
        assertEquals(asList("ready", "show", "reward", "close"), listener.events);
    }

    @Test
    public void onDestroyTakesBannerOffScreenAndDestroysInterstitial() {
        manager.setBannerListener(listener);
        manager.initBanner(activity, info, "GDT_banner");
        manager.loadBanner();
        manager.setInterstitialListener(listener);
        manager.initInstitial(activity, "GDT_inter");
        manager.loadInterstitial();
        manager.showInterstitialAD();
        // The interstitial dialog is still open before onDestroy.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        manager.onDestroy(activity);
        assertEquals(0, container.getChildCount());
        // onDestroy both empties the banner container and dismisses the shown interstitial dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
