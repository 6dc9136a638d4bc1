/*
 * Starts an activity from a click and ignores repeat clicks for one second. The first call sets a
 * shared flag, and a one-shot Timer clears it after 1000 ms. Calls that arrive in between return
 * early unless they bypass the debounce.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import java.util.Timer
import java.util.TimerTask

object ClickDebouncer {
    /**
     * Volatile because the Timer thread clears it while click handlers read it on another thread.
     */
    @JvmField
    @Volatile
    var debouncing: Boolean = false

    @JvmStatic
    fun setDebouncing(debouncing: Boolean) {
        this.debouncing = debouncing
    }

    fun startDebounced(
        activity: Activity,
        originByAppIndexing: Boolean? = false,
        intent: Intent,
        requestCode: Int = 0,
        bypassDebounce: Boolean
    ) {
        // don't do anything if debouncing
        if (debouncing && !bypassDebounce) return

        // A bypassing call neither checks nor arms the debounce, so a running window is left
        // untouched.
        if (!bypassDebounce) startDebouncing()

        // Only an explicit false takes the plain path; null and true both go to the app-indexing
        // branch.
        if (originByAppIndexing == false) {
            activity.startActivityForResult(intent, requestCode)
        } else {
            // start as an app indexer result start
            if (NavUtils.shouldUpRecreateTask(activity, intent)) {
                val taskStackBuilder = TaskStackBuilder.create(activity)
                taskStackBuilder.addNextIntent(intent)
                taskStackBuilder.startActivities()
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivityForResult(intent, requestCode)
            }
        }
    }

    private fun startDebouncing() {
        this.debouncing = true

        val timer = Timer("ClickDebounce")
        timer.schedule(object : TimerTask() {
            override fun run() {
                ResetDebounceTask().run()
                // Each debounce creates its own Timer, so cancelling it after the reset ends that
                // Timer's thread.
                timer.cancel()
            }
        }, 1000)
    }

    internal class ResetDebounceTask : TimerTask() {
        override fun run() {
            ClickDebouncer.setDebouncing(debouncing = false)
        }
    }
}
