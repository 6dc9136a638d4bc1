/*
 * Posts one Runnable to a Handler after a delay and can cancel it.
 */
package unnamed;

import android.os.Handler;

import java.util.Timer;

public class DelayedTask extends Timer {

    public Runnable task;
    public Handler handler;
    public boolean scheduled;

    public DelayedTask(Runnable runnable) {
        handler = new Handler();
        scheduled = false;
        task = runnable;
    }

    public void cancelTask() {
        handler.removeCallbacks(task);
        scheduled = false;
    }

    public void scheduleTask(long delayMillis) {
        scheduled = true;
        // Removing first leaves at most one pending run, so rescheduling restarts the delay.
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayMillis);
    }
}
