/* Ad mediation SDK stand-in: load answers on the main thread with an ad, or an error for an empty id. */
package com.xiaomi.ad.mediation.interstitialad;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdInterstitial {
    private final String adId;

    public interface InterstitialAdListener {
        void onInterstitialAdLoaded(MMInterstitialAd ad);

        void onInterstitialAdLoadError(MMAdError error);
    }

    public MMAdInterstitial(Application application, String adId) {
        this.adId = adId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, InterstitialAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MMAdError.isEmpty(adId)) {
                listener.onInterstitialAdLoadError(new MMAdError(MMAdError.ERROR_EMPTY_ID));
            } else {
                listener.onInterstitialAdLoaded(new MMInterstitialAd());
            }
        });
    }
}
