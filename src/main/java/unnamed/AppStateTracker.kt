package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

/** The activity the user is on (the last one created or resumed), held weakly. */
class AppStateTracker private constructor() {
    private var current = WeakReference<Activity>(null)

    val currentActivity: Activity?
        get() = current.get()

    fun track(activity: Activity) {
        current = WeakReference(activity)
    }

    companion object {
        val instance = AppStateTracker()
    }
}
