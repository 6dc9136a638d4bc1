package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Told when the whole app comes to the foreground or goes to the background (the process
 * lifecycle's start and stop); AppActivityLifecycleCallbacks registers each activity that is one.
 */
interface AppLifecycleListener : DefaultLifecycleObserver {
    fun onMoveToForeground()

    fun onMoveToBackground()

    override fun onStart(owner: LifecycleOwner) = onMoveToForeground()

    override fun onStop(owner: LifecycleOwner) = onMoveToBackground()
}
