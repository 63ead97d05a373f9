/*
 * Drives the vivo manager through every ad kind against the stub SDK under Robolectric and checks
 * the order of events that reach the app's listener. Dialog ads are clicked and dismissed through
 * the helpers in ActivityTestBase. Splash text and slot ids come from the settings keys passed in.
 * Keys named no_such_key are missing from those settings, so they take the failure paths.
 */
package com.lantarel.reslibrary.channel.vivo;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantarel.reslibrary.ActivityTestBase;
import com.vivo.mobilead.manager.VivoAdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ManagerTest extends ActivityTestBase {
    private Manager manager;

    @Before
    public void setUp() {
        // The manager is a singleton whose instance field can be reached from this package;
        // clearing it gives each test a fresh manager with no listener or ad left over from the
        // last one.
        Manager.instance = null;
        manager = Manager.getInstance();
    }

    /**
     * Checks whether any log line so far contains the text, which lets a test see messages the
     * manager writes through ADLog.
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
    }

    @Test
    public void initLogsAppIdInitialisesSdkAndReportsSuccess() {
        manager.init(activity, listener);
        // The same id string is expected both in the log and as the app id handed to the SDK.
        assertTrue(logged("2000000000"));
        assertSame(activity.getApplication(), VivoAdManager.getInstance().application);
        assertEquals("2000000000", VivoAdManager.getInstance().appId);
        assertEquals(asList("success"), listener.events);
    }

    @Test
    public void splashShowsSettingsTextAndReportsShowClickClose() {
        manager.getSplash(activity, info, "VIVO_splash", listener);
        TextView ad = (TextView) latestDialogAd();
        // The splash dialog shows the text from the settings, with its line break kept.
        assertEquals("Demo App\nHave fun playing", ad.getText().toString());

        ad.performClick();
        dismissLatestDialog();
        assertEquals(asList("show", "click", "close"), listener.events);
    }

    @Test
    public void splashWithKeyMissingFromSettingsFails() {
        // A missing key gives a null slot id, so no dialog opens and only the failure with code
        // 402 reaches the listener.
        manager.getSplash(activity, info, "VIVO_no_such_key", listener);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(asList("fail 402 splash slot id is empty"), listener.events);
    }

    @Test
    public void bannerFillsContainerAndReportsReadyShowClickClose() {
        // A view is placed in the container first, to prove that loadBanner replaces the
        // container's contents rather than adding to them.
        container.addView(new View(activity));
        manager.initBanner(activity, info, "VIVO_banner");
        manager.setBannerListener(listener);
        manager.loadBanner();

        assertEquals(1, container.getChildCount());
        ViewGroup banner = (ViewGroup) container.getChildAt(0);
        banner.performClick();
        // A tap on the banner itself is a click, and a tap on its first child is a close; ready
        // comes before show.
        banner.getChildAt(0).performClick();
        assertEquals(asList("ready", "show", "click", "close"), listener.events);
    }

    @Test
    public void bannerWithoutViewLeavesContainerAndNullInfoKeepsEarlierContainer() {
        View earlier = new View(activity);
        container.addView(earlier);
        manager.setBannerListener(listener);
        manager.initBanner(activity, info, "VIVO_no_such_key");
        manager.loadBanner();
        // On failure the container keeps its earlier view untouched.
        assertEquals(1, container.getChildCount());
        assertSame(earlier, container.getChildAt(0));
        assertEquals(asList("fail 402 banner slot id is empty"), listener.events);

        // A null info keeps the container from the first initBanner, so this load replaces the
        // earlier view in that same container.
        manager.initBanner(activity, null, "VIVO_banner");
        manager.loadBanner();
        assertEquals(1, container.getChildCount());
        assertNotSame(earlier, container.getChildAt(0));
    }

    @Test
    public void interstitialReadyThenShowClickClose() {
        manager.initInstitial(activity, "VIVO_inter");
        manager.setInterstitialListener(listener);
        manager.loadInterstitial();
        // Loading alone reports ready; nothing is shown until showInterstitialAD.
        assertEquals(asList("ready"), listener.events);

        manager.showInterstitialAD();
        latestDialogAd().performClick();
        dismissLatestDialog();
        assertEquals(asList("ready", "show", "click", "close"), listener.events);
    }

    @Test
    public void interstitialFailureGivesCodeAsText() {
        manager.initInstitial(activity, "VIVO_no_such_key");
        manager.setInterstitialListener(listener);
        manager.loadInterstitial();
        // The SDK's code arrives at the listener as the text "402".
        assertEquals(asList("fail 402 interstitial slot id is empty"), listener.events);
    }

    @Test
    public void rewardVideoShowsOnlyWhenReadyThenRewardsReloadsAndCloses() {
        // Before initVideo there is no ad, so show only writes a log line, spelled as the manager
        // writes it.
        manager.showRewardVideoAD();
        assertTrue(logged("vivo video showAd fialed"));

        manager.initVideo(activity, "VIVO_video");
        manager.setVideoListener(listener);
        manager.showRewardVideoAD();
        // Once initialised but not loaded, show opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        manager.loadRewardedVideoAd();
        manager.showRewardVideoAD();
        latestDialogAd().performClick();
        // A tap on the video dialog rewards, and a fresh video is then loaded at once, which gives
        // the second ready before any close. No show event is reported for video.
        assertEquals(asList("ready", "reward", "ready"), listener.events);
        dismissLatestDialog();
        assertEquals(asList("ready", "reward", "ready", "close"), listener.events);
    }

    @Test
    public void rewardVideoClosedBeforeItsEndLoadsANewOneAndShowsOnlyThat() {
        manager.initVideo(activity, "VIVO_video");
        manager.setVideoListener(listener);
        manager.loadRewardedVideoAd();
        manager.showRewardVideoAD();
        dismissLatestDialog();
        // Closing before the reward still loads a new video, so ready follows close.
        assertEquals(asList("ready", "close", "ready"), listener.events);

        manager.showRewardVideoAD();
        manager.showRewardVideoAD();
        // Two shown dialogs in all, the first video and one new one: the first of the two calls
        // uses the reloaded video, and the second finds none ready.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void lifecycleRunsThroughAndOnDestroyTakesBannerOffScreen() {
        manager.initBanner(activity, info, "VIVO_banner");
        manager.setBannerListener(listener);
        manager.loadBanner();
        manager.onResume(activity);
        manager.onPause(activity);
        // Resume and pause leave the banner in place.
        assertEquals(1, container.getChildCount());

        manager.onDestroy(activity);
        // onDestroy removes the banner from the container.
        assertEquals(0, container.getChildCount());
    }
}
