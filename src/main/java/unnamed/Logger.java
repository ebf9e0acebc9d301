package unnamed;

import android.util.Log;

/** Writes the app's log lines to android.util.Log. */
public class Logger {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
