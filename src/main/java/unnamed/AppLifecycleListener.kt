package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Told when the whole app comes to the foreground or goes to the background (the process
 * lifecycle's start and stop); AppActivityLifecycleCallbacks registers each activity that is one.
 */
interface AppLifecycleListener : LifecycleEventObserver {
    fun onMoveToForeground()

    fun onMoveToBackground()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onMoveToForeground()
            Lifecycle.Event.ON_STOP -> onMoveToBackground()
            else -> Unit
        }
    }
}
