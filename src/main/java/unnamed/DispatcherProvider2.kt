/*
 * Exposes DispatcherProvider's dispatchers under io, main and default names, reading them on each
 * access.
 */
package unnamed

object DispatcherProvider2 {
    val ioDispatcher get() = DispatcherProvider.primaryDispatcher
    val mainDispatcher get() = DispatcherProvider.schedulerSource
    val defaultDispatcher get() = DispatcherProvider.tertiaryDispatcher
}
