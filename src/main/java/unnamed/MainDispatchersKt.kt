/*
 * Builds the Main coroutine dispatcher from a module factory. If creation throws, it falls back to
 * a MissingMainCoroutineDispatcher that keeps the cause and a hint.
 */
package unnamed

private const val MAIN_DISPATCHER_EXPECTED = "Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'"

@JvmField
internal val assertionsEnabled = true

/**
 * Internal mechanism of creating main dispatcher.
 * Tries to create it in a regular way, returns [MissingMainCoroutineDispatcher] if it's missing.
 */
internal fun ModuleFactory.tryCreateDispatcher(factories: List<ModuleFactory>): ModuleInstance {
    return try {
        create(factories)
    } catch (e: Throwable) {
        // The factory's name is passed on as the hint for the error.
        createMissingDispatcher(e, name)
    }
}

internal fun createMissingDispatcher(cause: Throwable? = null, hintOnError: String? = null): MissingMainCoroutineDispatcher =
    if (assertionsEnabled) MissingMainCoroutineDispatcher(cause, hintOnError) else {
        // An existing cause is rethrown unchanged; only without one is the generic
        // missing-dispatcher error raised.
        cause?.let { throw it }
        throwMissingMainDispatcherException()
    }

/**
 * Spots the fallback by the type of the instance's immediate dispatcher.
 */
internal fun ModuleInstance.isMissingDispatcher(): Boolean =
        this.immediate is MissingMainCoroutineDispatcher

internal fun throwMissingMainDispatcherException(): Nothing =
        throw IllegalStateException(MAIN_DISPATCHER_EXPECTED)
