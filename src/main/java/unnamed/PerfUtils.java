/*
 * Static helpers for performance reporting: an argument check, clamping a long into int range,
 * reading a manifest metadata flag once and caching it, and shaping URLs by clearing their
 * credentials, query and fragment or by cutting them to a length. The only shared state is
 * logcatEnabled, which isLogcatEnabled fills on its first successful lookup.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class PerfUtils {

    /** Cached result of the logcat metadata lookup. */
    public static Boolean logcatEnabled = null;

    public static void checkArgument(boolean condition, String message) {
        if (!condition) throw new IllegalArgumentException(message);
    }

    /**
     * Clamps instead of wrapping: 3,000,000,000L gives 2147483647, whereas a plain cast would turn
     * negative.
     */
    public static int toIntSafe(long number) {
        if (number > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        } else if (number < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        } else {
            return (int) number;
        }
    }

    /**
     * Checks whether the application has set the metadata attribute
     * "firebase_performance_logcat_enabled" to enable logging of events recorded by the Perf SDK.
     *
     * @return returns true if logging of events is enabled. False otherwise.
     */
    public static boolean isLogcatEnabled(@NonNull Context appContext) {
        // Only a successful lookup stores an answer, so after a failure the manifest is read again
        // on the next call.
        if (logcatEnabled != null) {
            return logcatEnabled;
        }
        try {
            ApplicationInfo appInfo =
                    appContext
                            .getPackageManager()
                            .getApplicationInfo(
                                    appContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            // metaData is null when the manifest declares none, so getBoolean then throws the
            // NullPointerException caught below; a missing key yields false.
            logcatEnabled = bundle.getBoolean("firebase_performance_logcat_enabled", false);
            return logcatEnabled;
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            // if we can't find it in the manifest, just assume logging is disabled
            PerfLogger.getInstance().debug("No perf logcat meta data found " + e.getMessage());
        }
        return false;
    }

    public static String stripUrlParams(@NonNull String httpUrl) {
        final RequestData requestData = RequestData.parse(httpUrl);
        if (requestData != null) {
            // If parsing gives a result, the URL is rebuilt with an empty user name and password
            // and a null query and fragment; otherwise the input is returned unchanged.
            httpUrl = requestData.toBuilder().setUsername("")
                    .setPassword("")
                    .setQuery(null)
                    .setFragment(null)
                    .toString();
        }
        return httpUrl;
    }

    public static String truncateUrl(String url, int maxLength) {
        // maxLength must be non-negative; a '/' at maxLength lets the cut end just before that
        // slash.
        if (url.length() <= maxLength) {
            return url;
        } else if (url.charAt(maxLength) == '/') {
            return url.substring(0, maxLength);
        }
        final RequestData requestData = RequestData.parse(url);
        if (requestData == null) {
            return url.substring(0, maxLength);
        }
        String path = requestData.getPath();
        if (path.lastIndexOf('/') >= 0) {
            int idx = url.lastIndexOf('/', maxLength - 1);
            if (idx >= 0) {
                return url.substring(0, idx);
            }
        }
        return url.substring(0, maxLength);
    }

}
