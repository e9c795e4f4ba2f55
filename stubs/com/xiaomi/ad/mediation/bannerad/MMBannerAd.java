/*
 * Ad mediation SDK stand-in: show puts a plain placeholder banner,
 * white text on a solid blue bar, into the container it was loaded for.
 */
package com.xiaomi.ad.mediation.bannerad;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class MMBannerAd {
    private final ViewGroup container;
    private final TextView view;

    MMBannerAd(ViewGroup container) {
        this.container = container;
        view = new TextView(container.getContext());
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(30, 80, 200));
        view.setGravity(Gravity.CENTER);
        view.setHeight(150);
    }

    public void show() {
        if (view.getParent() == null) {
            container.addView(view);
        }
    }
}
