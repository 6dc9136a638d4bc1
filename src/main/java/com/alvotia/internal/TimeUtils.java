/*
 * Clock helpers. One returns network-synchronized wall time in milliseconds on API 33 and later,
 * or null on older releases or when no network time is available. The other returns milliseconds
 * since boot, counting deep sleep.
 */
package com.alvotia.internal;

import android.os.Build;
import android.os.SystemClock;

public final class TimeUtils {
    public static Long currentNetworkTimeMillis() {
        if (Build.VERSION.SDK_INT >= 33) {
            try {
                return Long.valueOf(SystemClock.currentNetworkTimeClock().millis());
            } catch (Throwable unused) {
                return null;
            }
        }
        return null;
    }

    public static long elapsedRealtimeMillis() {
        return SystemClock.elapsedRealtime();
    }
}
