/*
 * Game-centre login SDK stand-in: consent and a uid are kept in preferences; miLogin answers on
 * the main thread 0 with the account once consent is recorded, -18006 before it.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.UUID;

public class MiCommplatform {
    private static final MiCommplatform instance = new MiCommplatform();

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void onUserAgreed(Activity activity) {
        activity.getSharedPreferences("gamecenter", Activity.MODE_PRIVATE).edit().putBoolean("agreed", true).commit();
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        SharedPreferences sp = activity.getSharedPreferences("gamecenter", Activity.MODE_PRIVATE);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!sp.getBoolean("agreed", false)) {
                listener.finishLoginProcess(-18006, null);
                return;
            }
            if (!sp.contains("uid")) {
                sp.edit().putString("uid", UUID.randomUUID().toString()).commit();
            }
            listener.finishLoginProcess(0, new MiAccountInfo(sp.getString("uid", null), UUID.randomUUID().toString()));
        });
    }
}
