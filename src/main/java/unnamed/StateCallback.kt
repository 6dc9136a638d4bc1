package unnamed

import android.os.Bundle

/** Told of the lifecycle steps of the StateAwareActivity it is added to. */
interface StateCallback {
    fun onCreate(savedInstanceState: Bundle?)

    fun onStart()

    fun onResume()

    fun onPause()

    fun onStop()

    fun onDestroy()
}
