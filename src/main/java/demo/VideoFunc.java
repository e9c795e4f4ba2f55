/*
 * Loads and shows one rewarded video ad at a time and reports each outcome to the game's
 * JavaScript through ConchJNI.RunJS calls to Util.adsCallback. initAd creates the MMAdRewardVideo,
 * builds the shared load listener and requests the first ad; the listener stores a loaded ad in
 * mAd and sets isLoaded. show either plays the stored ad through startShow or starts a new load
 * and reports failure. After a finished video or a play error a new load is started, so the next
 * ad is preloaded.
 */
package demo;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import layaair.game.browser.ConchJNI;

public class VideoFunc {

    public static String TAG = "VideoFunc";

    public static MMAdRewardVideo mAdRewardVideo;
    public static MutableLiveData<MMRewardVideoAd> mAd = new MutableLiveData<>();
    public static MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    public static MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener;
    /**
     * True only between a successful load and the next call to show.
     */
    public static boolean isLoaded = false;

    public VideoFunc() {
    }

    public static void initAd()
    {
        Log.d(TAG, "initAd");
        mAdRewardVideo = new MMAdRewardVideo(JSBridge.mMainActivity.getApplication(), Func.videoAdsId);

        Log.d(TAG, "initAd2");

        // onCreate is called on the new instance before any load request is made.
        mAdRewardVideo.onCreate();

        Log.d(TAG, "initAd3");

        // The listener must exist before requestAd runs, because load is handed
        // mRewardVideoAdListener and would otherwise receive null.
        mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                Log.d(TAG, "onRewardVideoAdLoaded");
                // A null ad is recorded as an MMAdError built with -100 and leaves isLoaded false,
                // so show will request again instead of playing.
                if(ad != null) {
                    Log.d(TAG, "onRewardVideoAdLoaded1");
                    mAd.setValue(ad);
                    Log.d(TAG, "onRewardVideoAdLoaded2");
                    isLoaded = true;
                } else {
                    Log.d(TAG, "onRewardVideoAdLoaded3");
                    mAdError.setValue(new MMAdError(-100));
                    Log.d(TAG, "onRewardVideoAdLoaded4");
                    isLoaded = false;
                }
            }


            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                Log.d(TAG, "onRewardVideoAdLoadError " + error.errorCode + " " + error.errorMessage);
                mAdError.setValue(error);
                Log.d(TAG, "onRewardVideoAdLoadError2");
                isLoaded = false;
            }
        };

        Log.d(TAG, "initAd4");

        requestAd();
    }

    public static void show()
    {
        if(isLoaded) {
            // The flag is cleared before playing, so a second show call before the next load
            // finishes goes to the reload branch and does not replay the same ad.
            isLoaded = false;
            startShow();
        }else {
            //重新加载
            if(mAdRewardVideo != null) {
                requestAd();
            }
            // The game gets false at once; the load started here only helps a later show call.
            ConchJNI.RunJS("Util.adsCallback(false, Util.adsType, '广告未加载完成，请稍后重试')");
        }
    }

    public static void requestAd()
    {
        Log.d(TAG, "requestAd");
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // Image and view sizes are fixed at 1080 by 1920 portrait, whatever the device screen is.
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.rewardCount = 5; // 激励视频奖励数量
        adConfig.rewardName = "金币"; // 激励视频奖励名称
        adConfig.userId = "test1234";
        adConfig.setRewardVideoActivity(JSBridge.mMainActivity);
        mAdRewardVideo.load(adConfig, mRewardVideoAdListener);

        Log.d(TAG, "requestAd2");
    }

    public static void startShow()
    {
        // startShow expects mAd to hold a loaded ad. The listener is attached before showAd so
        // that it receives every event from this playback.
        mAd.getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                // Clearing mAd once the ad appears keeps a used ad from being shown again.
                mAd.setValue(null);
                Log.d(TAG, "onAdShown");
            }

            @Override
            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                Log.d(TAG, "onAdClicked");
            }

            @Override
            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError error) {
                Log.d(TAG, "onAdError " + error.errorCode + " " + error.errorMessage);
                ConchJNI.RunJS("Util.adsCallback(false, Util.adsType, '广告加载失败，请稍后重试')");
                // After reporting the failure, a new ad is loaded so that a retry can succeed.
                requestAd();
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                Log.d(TAG, "onAdVideoComplete");
                // 预加载下一个广告
                requestAd();
            }

            @Override
            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                Log.d(TAG, "onAdClosed");
            }

            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                Log.d(TAG, "onAdReward");
                ConchJNI.RunJS("Util.adsCallback(true, Util.adsType)");
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                Log.d(TAG, "onAdVideoSkipped");
                // A skipped video earns no reward.
                ConchJNI.RunJS("Util.adsCallback(false, Util.adsType)");
            }
        });

        mAd.getValue().showAd(JSBridge.mMainActivity);
    }
}
