/* Game engine bridge stand-in: RunJS logs the script under the tag ConchJNI instead of running it. */
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String script) {
        Log.i("ConchJNI", script);
    }
}
