/* Ad mediation SDK stand-in: load answers on the main thread with a banner, or an error for an empty id. */
package com.xiaomi.ad.mediation.bannerad;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdBanner {
    private final String adId;

    public interface BannerAdListener {
        void onBannerAdLoaded(MMBannerAd ad);

        void onBannerAdLoadError(MMAdError error);
    }

    public MMAdBanner(Application application, String adId) {
        this.adId = adId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MMAdError.isEmpty(adId)) {
                listener.onBannerAdLoadError(new MMAdError(MMAdError.ERROR_EMPTY_ID));
            } else {
                listener.onBannerAdLoaded(new MMBannerAd(config.bannerContainer));
            }
        });
    }
}
