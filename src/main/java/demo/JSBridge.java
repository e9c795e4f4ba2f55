/* Holds the running main activity, which Func and the ad helpers work through. */
package demo;

import android.app.Activity;

public class JSBridge {
    public static Activity mMainActivity;
}
