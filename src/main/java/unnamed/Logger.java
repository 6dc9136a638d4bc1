package unnamed;

import android.util.Log;

/**
 * The log: each call names its tag, or reports a recovered error under the app's tag.
 */
public final class Logger {
    private Logger() {}

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /** Reports an error the app recovers from. */
    public static void logError(Throwable error, String message) {
        Log.e("App", message, error);
    }
}
