/*
 * Sets up the platform login and ad mediation SDKs and gives the game's script side static entry
 * points for ads, account data, network checks, restarting and key-value storage. initAd must run
 * first, after JSBridge.mMainActivity is set. It picks the ad IDs, records consent, starts login
 * and then initialises mediation, whose success callback initialises the banner, interstitial and
 * video helpers. The account fields start as guest values, and account is replaced by the uid once
 * login succeeds. Every dialog, restart and preference call goes through the main activity.
 */
package demo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.Map;

public class Func {
    public static String TAG = "Func";
    public static boolean isDebug = false;
    /**
     * Set to true as soon as initAd runs, before any SDK result arrives, so it marks that
     * initialisation was started rather than that an ad is ready.
     */
    public static boolean isLoaded = false;
    public static String appid = "YOUR_APP_ID";
    public static String appName = "萌物连连看";
    public static String bannerAdsId = "YOUR_BANNER_AD_ID";
    public static String videoAdsId = "YOUR_VIDEO_AD_ID";
    public static String chapingAdsId = "YOUR_INTERSTITIAL_AD_ID";
    public static FrameLayout mBannerContainer;

    /**
     * Filled with guest defaults by initAd and read back through the getters at the end of the
     * class; account stays empty until a login succeeds.
     */
    public static String account;
    public static String nickname;
    public static String avatar;

    public static String initAd()
    {
        // The debug IDs must replace the release ones here, before MiMoNewSdk.init and the
        // helpers' initAd read appid and the ad IDs.
        if(isDebug) {
            appid = "YOUR_DEBUG_APP_ID";
            bannerAdsId = "YOUR_DEBUG_BANNER_AD_ID";
            videoAdsId = "YOUR_DEBUG_VIDEO_AD_ID";
            chapingAdsId = "YOUR_DEBUG_INTERSTITIAL_AD_ID";
        }

        isLoaded = true;

        //初始化平台登入sdk
        account = "";
        nickname = "游客";
        avatar = "login/head.jpg";
        // Consent is recorded before login() so that the login flow starts after the user has
        // agreed.
        MiCommplatform.getInstance().onUserAgreed(JSBridge.mMainActivity);//同意隱私政策
        login();

        //初始化广告sdk
        MIMOAdSdkConfig config = new MIMOAdSdkConfig.Builder()
                .setDebug(isDebug) // enable debug log
                .setStaging(isDebug) // use debug server
                .build();
        // The banner, interstitial and video helpers are created only in onSuccess; if init fails,
        // none of them is initialised and their show methods have no ad object to work with.
        MiMoNewSdk.init(JSBridge.mMainActivity, appid, appName, config, new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "mediation config init success");

                BannerFunc.initAd();
                ChapingFunc.initAd();
                VideoFunc.initAd();
            }

            @Override
            public void onFailed(int code) {
                Log.d(TAG, "mediation config init failed");
            }
        });

        // Returns the fixed tag "micro" at once, because login and mediation results arrive later
        // through callbacks.
        return "micro";
    }

    public static void login()
    {
        //登入页面上用户输入账号密码登入
        MiCommplatform.getInstance().miLogin(JSBridge.mMainActivity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {
                // Result 0 stores the uid. Result -18006 ends the flow with no further login.
                // Every other code, including -12 and -102, calls login() again, which opens the
                // login flow anew.
                switch (code) {
                    case 0:
                        // 登录成功
                        account = miAccountInfo.getUid();
                        miAccountInfo.getSessionId();
                        break;
                    case -12:
                        login();
                        break;
                    case -102:
                        login();
                        break;
                    case -18006:
                        // 此结果不重新发起登录
                        break;
                    default:
                        login();
                        break;
                }
            }
        });
    }

    public static void showBanner()
    {
        BannerFunc.show();
    }

    public static void hideBanner()
    {
        BannerFunc.hide();
    }

    public static void showVideo()
    {
        VideoFunc.show();
    }

    public static void showChaping()
    {
        ChapingFunc.show();
    }

    /**
     * Behaves exactly like showChaping; both use the same interstitial helper.
     */
    public static void showFullChaping()
    {
        ChapingFunc.show();
    }

    public static void hideChaping()
    {
        ChapingFunc.hide();
    }

    /**
     * Returns false when there is no main activity or no active network; otherwise it reports
     * whether the active network is available.
     */
    public static boolean isNetworkConnected() {
        if (JSBridge.mMainActivity != null) {
            ConnectivityManager cm = (ConnectivityManager) JSBridge.mMainActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    public static void wrongNetwork()
    {
        //判断当前线程是否主线程，如果是直接执行，如果不是切换到主线程去执行
        if(Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showWrongNetwork();
                }
            });
        } else {
            showWrongNetwork();
        }
    }

    /**
     * Because the dialog cannot be cancelled, the only way to close it is the button, which
     * restarts the app.
     */
    public static void showWrongNetwork()
    {
        new AlertDialog.Builder(JSBridge.mMainActivity).
                setTitle("提示")
                .setMessage("网络错误，请重新进入游戏")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        restart();
                    }
                })
                .setCancelable(false)//对话框不可取消
                .create()
                .show();
    }

    /**
     * The launch request is handed to the system before this process is killed, so MainActivity
     * starts again in a fresh process.
     */
    public static void restart()
    {
        Intent intent = new Intent(JSBridge.mMainActivity, MainActivity.class);
        // if calling from outside activity pass this flag
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JSBridge.mMainActivity.startActivity(intent);

        android.os.Process.killProcess(android.os.Process.myPid());
    }


    /**
     * Writes every map entry as a string into the named private preferences file and commits them
     * together, synchronously; existing keys are overwritten.
     */
    public static void saveSettingNote(String fileName, final Map<String,String> m){
        SharedPreferences sp = JSBridge.mMainActivity.getSharedPreferences(fileName,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        for (Map.Entry<String,String> e: m.entrySet()) {
            edit.putString(e.getKey(), e.getValue());
        }
        edit.commit();
    }

    /**
     * Returns null when the key has never been saved in that file.
     */
    public static String getSettingNote(String fileName, String key) {
        SharedPreferences sp = JSBridge.mMainActivity.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sp.getString(key, null);
    }

    public static String getAccount()
    {
        return account;
    }

    public static String getNickname()
    {
        return nickname;
    }

    public static String getAvatar()
    {
        return avatar;
    }

    /**
     * Always returns "xm", whatever the login or ad state.
     */
    public static String getSubType()
    {
        return "xm";
    }
}
