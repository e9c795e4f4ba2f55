/*
 * Ad mediation SDK stand-in: showAd answers shown, then closed, on
 * the main thread; destroy closes a shown ad at once.
 */
package com.xiaomi.ad.mediation.interstitialad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MMInterstitialAd {
    private InterstitialAdInteractionListener listener;
    private boolean shown;

    public interface InterstitialAdInteractionListener {
        void onAdShown(MMInterstitialAd ad);

        void onAdClosed(MMInterstitialAd ad);
    }

    public void setInteractionListener(InterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            shown = true;
            listener.onAdShown(this);
        });
        handler.post(this::destroy);
    }

    public void destroy() {
        if (shown) {
            shown = false;
            listener.onAdClosed(this);
        }
    }
}
