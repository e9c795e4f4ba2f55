/* The README's start: launches the app, calls Func.initAd and Func.showVideo, prints the log. */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs as a JUnit test under Robolectric; main lets the same test run from the command line.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // Set before JUnit starts so Robolectric instruments the Android classes at run time
        // instead of loading preinstrumented jars.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        JUnitCore.main(Start.class.getName());
    }

    /**
     * Finds the launcher activity through the package's launch intent rather than naming
     * MainActivity, then setup() creates, starts and resumes it.
     */
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<?> activity = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(activity.asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void run() throws Exception {
        launch();
        System.out.println("Func.initAd() returned " + Func.initAd());
        // Delivers the posted login and ad load answers, so the account printed next is the one
        // login stored.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Func.getAccount() after login returned " + Func.getAccount());
        // The video can only play because idle() above let its load finish.
        Func.showVideo();
        shadowOf(Looper.getMainLooper()).idle();
        // Prints the logs of every tag, in logged order, including the scripts sent through
        // ConchJNI.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
    }
}
