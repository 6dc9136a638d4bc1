package unnamed

import android.content.Context
import com.google.firebase.perf.application.AppStateMonitor

/** Starts the performance monitor's screen and foreground traces for the app's activities. */
object TraceSampler {
    fun start(context: Context) {
        AppStateMonitor.getInstance().registerActivityLifecycleCallbacks(context)
    }
}
