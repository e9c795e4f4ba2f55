/* Ad mediation SDK stand-in: what a load asks for. */
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {
    public boolean supportDeeplink;
    public int imageHeight, imageWidth, viewWidth, viewHeight, rewardCount;
    public String rewardName, userId;
    public Activity rewardVideoActivity;
    public ViewGroup bannerContainer;

    public void setRewardVideoActivity(Activity activity) {
        rewardVideoActivity = activity;
    }

    public void setBannerContainer(ViewGroup container) {
        bannerContainer = container;
    }
}
