/*
 * Gathers coroutine dispatchers in one object. IO, Unconfined and Default are fixed when it
 * initialises, and Main is looked up on each read.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

internal object DispatcherProvider {
    @JvmStatic
    val primaryDispatcher: CoroutineDispatcher =
        Dispatchers.IO

    val secondaryDispatcher: CoroutineDispatcher =
        Dispatchers.Unconfined

    @JvmStatic
    val tertiaryDispatcher: CoroutineDispatcher =
        Dispatchers.Default;

    // read on every access rather than cached
    @JvmStatic
    val schedulerSource: MainCoroutineDispatcher
        get() = Dispatchers.Main
}
