/*
 * Ad mediation SDK stand-in: init answers on the main thread,
 * onSuccess for a given app id and onFailed for an empty one.
 */
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MMAdError.isEmpty(appId)) {
                listener.onFailed(MMAdError.ERROR_EMPTY_ID);
            } else {
                listener.onSuccess();
            }
        });
    }
}
