/*
 * Loads one interstitial ad at a time; show plays a loaded one, or loads again, and the next is
 * loaded once it closes; hide closes the one being shown.
 */
package demo;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;

/**
 * Static state shared by all callers: mAd is the ready ad and mShownAd the one on screen; initAd
 * must run after JSBridge.mMainActivity is set, because the SDK objects and showAd both use that
 * activity.
 */
public class ChapingFunc {

    public static String TAG = "ChapingFunc";

    public static MMAdInterstitial mAdInterstitial;
    public static MMInterstitialAd mAd;
    /**
     * Set by onAdShown and cleared by onAdClosed, so hide only acts while an ad is on screen.
     */
    public static MMInterstitialAd mShownAd;
    public static MMAdInterstitial.InterstitialAdListener mInterstitialAdListener;

    public static void initAd()
    {
        Log.d(TAG, "initAd");
        mAdInterstitial = new MMAdInterstitial(JSBridge.mMainActivity.getApplication(), Func.chapingAdsId);
        mAdInterstitial.onCreate();

        mInterstitialAdListener = new MMAdInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialAdLoaded(MMInterstitialAd ad) {
                Log.d(TAG, "onInterstitialAdLoaded");
                mAd = ad;
            }

            @Override
            public void onInterstitialAdLoadError(MMAdError error) {
                Log.d(TAG, "onInterstitialAdLoadError " + error.errorCode + " " + error.errorMessage);
                mAd = null;
            }
        };

        requestAd();
    }

    public static void show()
    {
        // With no ready ad this call shows nothing; it starts a load only when initAd has created
        // the loader, and a later show plays it.
        if(mAd == null) {
            //重新加载
            if(mAdInterstitial != null) {
                requestAd();
            }
            return;
        }
        MMInterstitialAd ad = mAd;
        // Cleared before showing so a second show call cannot play the same ad again; a new ad
        // arrives through the load started in onAdClosed.
        mAd = null;
        // The listener is set before showAd so the shown and closed answers reach it.
        ad.setInteractionListener(new MMInterstitialAd.InterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMInterstitialAd ad) {
                Log.d(TAG, "onAdShown");
                mShownAd = ad;
            }

            @Override
            public void onAdClosed(MMInterstitialAd ad) {
                Log.d(TAG, "onAdClosed");
                mShownAd = null;
                // 预加载下一个广告
                requestAd();
            }
        });
        ad.showAd(JSBridge.mMainActivity);
    }

    public static void hide()
    {
        // Does nothing when no ad is on screen, such as before the shown answer has arrived.
        if(mShownAd != null) {
            mShownAd.destroy();
        }
    }

    public static void requestAd()
    {
        Log.d(TAG, "requestAd");
        // Each load gets a new empty config, with no container, unlike the banner.
        mAdInterstitial.load(new MMAdConfig(), mInterstitialAdListener);
    }
}
