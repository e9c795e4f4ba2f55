/*
 * Robolectric tests that launch the app's launcher activity before each test, then drive Func and
 * check what it sets, shows, logs and sends to script. The SDK answers, login, ad loads, shows and
 * closes, are posted to the main looper, so a test calls idle() before asserting on them. log()
 * reads the messages logged under one tag, which lets tests check the order of ad callbacks and
 * the scripts ConchJNI.RunJS logged. Tests that blank an id or clear a field set the id back after
 * initAd has used it.
 */
package demo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class FuncTest {
    /**
     * A fresh activity for each test, set by launch() before the test body runs.
     */
    private Activity activity;

    @Before
    public void launch() throws Exception {
        activity = Start.launch();
    }

    /**
     * Runs every main-looper task that is due, including tasks posted while it runs, so an answer
     * that starts a new load, such as an interstitial closing, also gets that load delivered.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only the message text is kept, in logged order, so indexOf and frequency can check ordering
     * and counts.
     */
    private static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void startRegistersActivityAndBannerContainer() {
        assertSame(activity, JSBridge.mMainActivity);
        // The banner container sits inside the FrameLayout that MainActivity sets as content, so
        // its grandparent is the android.R.id.content view.
        assertSame(activity.findViewById(android.R.id.content), Func.mBannerContainer.getParent().getParent());
    }

    @Test
    public void initAdStartsLoginAndEveryAdHelper() {
        // The test expects initAd to return "micro" and set isLoaded at once, while the account
        // stays empty until the posted login answer is delivered by idle().
        assertEquals("micro", Func.initAd());
        assertTrue(Func.isLoaded);
        assertEquals("", Func.getAccount());
        idle();
        assertTrue(log("BannerFunc").contains("onBannerAdLoaded"));
        assertTrue(log("ChapingFunc").contains("onInterstitialAdLoaded"));
        assertTrue(VideoFunc.isLoaded);
    }

    @Test
    public void debugIdsReplaceReleaseIds() {
        // isDebug is reset at once so later tests in this class get the release ids again.
        Func.isDebug = true;
        Func.initAd();
        Func.isDebug = false;
        assertEquals("YOUR_DEBUG_APP_ID", Func.appid);
        assertEquals("YOUR_DEBUG_BANNER_AD_ID", Func.bannerAdsId);
        assertEquals("YOUR_DEBUG_VIDEO_AD_ID", Func.videoAdsId);
        assertEquals("YOUR_DEBUG_INTERSTITIAL_AD_ID", Func.chapingAdsId);
    }

    @Test
    public void loginStoresUidBesideGuestValues() {
        Func.initAd();
        idle();
        assertFalse(Func.getAccount().isEmpty());
        assertEquals("游客", Func.getNickname());
        assertEquals("login/head.jpg", Func.getAvatar());
    }

    @Test
    public void loginBeforeConsentStopsWithoutRetrying() {
        // Clearing account makes the empty check below depend on this login alone.
        Func.account = "";
        Func.login();
        // runOneTask delivers only the login answer; the looper being idle afterwards shows that
        // no retry was posted.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals("", Func.getAccount());
    }

    @Test
    public void bannerShowsInContainerAndHides() {
        Func.initAd();
        idle();
        Func.showBanner();
        // One child: the banner view, added to the container by the show call.
        assertEquals(1, Func.mBannerContainer.getChildCount());
        assertEquals(View.VISIBLE, Func.mBannerContainer.getVisibility());
        Func.hideBanner();
        assertEquals(View.GONE, Func.mBannerContainer.getVisibility());
    }

    @Test
    public void interstitialPlaysAndLoadsTheNext() {
        Func.initAd();
        idle();
        Func.showChaping();
        // The ready ad is cleared as soon as show starts, before any shown or closed answer
        // arrives.
        assertNull(ChapingFunc.mAd);
        idle();
        List<String> log = log("ChapingFunc");
        // Shown must be logged before closed; after the close a new load runs in the same idle, so
        // a next ad is ready again.
        assertTrue(log.indexOf("onAdShown") < log.indexOf("onAdClosed"));
        assertNotNull(ChapingFunc.mAd);
    }

    @Test
    public void rewardedVideoReportsSuccessToScript() {
        Func.initAd();
        idle();
        Func.showVideo();
        idle();
        // Exactly one script call is expected, the success callback, and the video is loaded again
        // afterwards.
        assertEquals(Collections.singletonList("Util.adsCallback(true, Util.adsType)"), log("ConchJNI"));
        assertTrue(VideoFunc.isLoaded);
    }

    @Test
    public void videoLoadErrorAnswersFalseAndLoadsAgain() {
        String video = Func.videoAdsId;
        // With an empty video id every load fails; the id is restored only after initAd has used
        // it.
        Func.videoAdsId = "";
        Func.initAd();
        idle();
        Func.videoAdsId = video;
        assertFalse(VideoFunc.isLoaded);
        Func.showVideo();
        idle();
        assertEquals(Collections.singletonList("Util.adsCallback(false, Util.adsType, '广告未加载完成，请稍后重试')"), log("ConchJNI"));
        // The test expects the same load error twice, once from initAd and once from the load
        // showVideo starts, and showVideo answers false with a message.
        assertEquals(2, Collections.frequency(log("VideoFunc"), "onRewardVideoAdLoadError -1 ad error -1"));
    }

    @Test
    public void adsAfterFailedInitAnswerWithoutLoading() {
        String appid = Func.appid;
        Func.appid = "";
        // Every loader and ready ad is cleared first, so nothing kept from an earlier test can
        // serve these calls.
        VideoFunc.mAdRewardVideo = null;
        VideoFunc.isLoaded = false;
        BannerFunc.mAdBanner = null;
        BannerFunc.mAd = null;
        ChapingFunc.mAdInterstitial = null;
        ChapingFunc.mAd = null;
        Func.initAd();
        idle();
        Func.appid = appid;
        Func.showBanner();
        Func.showChaping();
        Func.showVideo();
        // The three show calls must not throw after a failed init, and the first script sent must
        // be a failure callback.
        assertTrue(log("ConchJNI").get(0).startsWith("Util.adsCallback(false"));
    }

    @Test
    public void networkCheck() {
        assertTrue(Func.isNetworkConnected());
        // A null active network must read as not connected.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(Func.isNetworkConnected());
        // A null activity must also read as not connected; the next test's launch sets it again.
        JSBridge.mMainActivity = null;
        assertFalse(Func.isNetworkConnected());
    }

    @Test
    public void wrongNetworkFromBackgroundThreadShowsDialogThatRestarts() throws Exception {
        // Called off the main thread; the dialog only exists after idle(), so the test expects
        // wrongNetwork to post its work to the main looper.
        Thread thread = new Thread(Func::wrongNetwork);
        thread.start();
        thread.join();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("网络错误，请重新进入游戏", shadowOf(dialog).getMessage());
        // Pressing the positive button must start an activity, the restart.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void restartStartsMainActivityInNewTask() {
        Func.restart();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Only the new-task bit is checked, so other flags on the intent do not fail the test.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void settingsAreSavedAndReadBack() {
        Func.saveSettingNote("note", Collections.singletonMap("level", "7"));
        assertEquals("7", Func.getSettingNote("note", "level"));
        // A key that was never saved must give null.
        assertNull(Func.getSettingNote("note", "never"));
    }
}
