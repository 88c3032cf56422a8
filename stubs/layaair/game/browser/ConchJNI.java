package layaair.game.browser;

import android.util.Log;

/** Stand-in for the LayaAir engine's bridge into the game's JavaScript: logs each script it is handed. */
public class ConchJNI {
    public static void RunJS(String script) {
        Log.i("ConchJNI", script);
    }
}
