/*
 * The launcher activity: it registers itself as JSBridge.mMainActivity and gives its bottom
 * FrameLayout to Func.mBannerContainer for the banner.
 */
package demo;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSBridge.mMainActivity = this;

        FrameLayout layout = new FrameLayout(this);
        Func.mBannerContainer = new FrameLayout(this);
        layout.addView(Func.mBannerContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(layout);
    }
}
