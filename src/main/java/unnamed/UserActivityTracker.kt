package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import java.lang.ref.WeakReference

/**
 * Keeps the attached screen awake while its user is active: each touch, key or resume keeps the
 * screen on for IDLE_TIMEOUT_MS more, then the system's own timeout applies again.
 */
object UserActivityTracker {
    private const val IDLE_TIMEOUT_MS = 5 * 60 * 1000L

    private val handler = Handler(Looper.getMainLooper())
    private var activity: WeakReference<Activity>? = null
    private val release = Runnable { activity?.get()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }

    fun attach(activity: Activity) {
        this.activity = WeakReference(activity)
        markActive()
    }

    fun detach() {
        handler.removeCallbacks(release)
        release.run()
        activity = null
    }

    fun markActive() {
        activity?.get()?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) ?: return
        handler.removeCallbacks(release)
        handler.postDelayed(release, IDLE_TIMEOUT_MS)
    }
}
