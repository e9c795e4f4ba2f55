/*
 * Loads a banner ad for Func.mBannerContainer; show puts a loaded one into the container, or loads
 * again, and hide hides the container.
 */
package demo;

import android.util.Log;
import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannerad.MMAdBanner;
import com.xiaomi.ad.mediation.bannerad.MMBannerAd;

/**
 * All state is static and shared; initAd must run after MainActivity has set
 * JSBridge.mMainActivity and Func.mBannerContainer, and requestAd uses mAdBanner without a check,
 * so it relies on initAd having run first.
 */
public class BannerFunc {

    public static String TAG = "BannerFunc";

    public static MMAdBanner mAdBanner;
    /**
     * The last loaded banner, or null after a load error; show never clears it, so each later show
     * reuses the same ad.
     */
    public static MMBannerAd mAd;
    public static MMAdBanner.BannerAdListener mBannerAdListener;

    public static void initAd()
    {
        Log.d(TAG, "initAd");
        mAdBanner = new MMAdBanner(JSBridge.mMainActivity.getApplication(), Func.bannerAdsId);
        mAdBanner.onCreate();

        // Created once and handed to every load, so it must exist before the requestAd call below.
        mBannerAdListener = new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(MMBannerAd ad) {
                Log.d(TAG, "onBannerAdLoaded");
                mAd = ad;
            }

            @Override
            public void onBannerAdLoadError(MMAdError error) {
                Log.d(TAG, "onBannerAdLoadError " + error.errorCode + " " + error.errorMessage);
                mAd = null;
            }
        };

        requestAd();
    }

    public static void show()
    {
        // With no ad, show only starts a load; the loaded callback just stores the ad, so the
        // banner appears on a later show call.
        if(mAd != null) {
            Func.mBannerContainer.setVisibility(View.VISIBLE);
            mAd.show();
        } else if(mAdBanner != null) {
            //重新加载
            requestAd();
        }
    }

    public static void hide()
    {
        // Only the visibility changes: the ad view stays in the container and mAd is kept for the
        // next show.
        Func.mBannerContainer.setVisibility(View.GONE);
    }

    public static void requestAd()
    {
        Log.d(TAG, "requestAd");
        MMAdConfig adConfig = new MMAdConfig();
        // The container goes into the config so the loaded ad knows where to place its view.
        adConfig.setBannerContainer(Func.mBannerContainer);
        mAdBanner.load(adConfig, mBannerAdListener);
    }
}
