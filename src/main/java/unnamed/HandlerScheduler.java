/*
 * Schedules runnables on the main thread's looper by converting each relative delay into an
 * absolute uptime deadline. cancelAll clears everything this handler has queued.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;

/**
 * A {@link Scheduler} implemented with {@link Handler}.
 */
public class HandlerScheduler implements Scheduler {

    public Handler handler;

    public HandlerScheduler() {
        handler = new Handler(Looper.getMainLooper());
    }

    public final long uptimeAt(long delayMillis) {
        return SystemClock.uptimeMillis() + delayMillis;
    }

    @Override
    public void cancelAll() {
        // A null token matches every callback and message queued on this handler.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void postDelayed(@NonNull final Runnable r, final long delayMillis) {
        // The deadline is based on SystemClock.uptimeMillis, the same time base postAtTime
        // expects.
        handler.postAtTime(r, uptimeAt(delayMillis));
    }

}
