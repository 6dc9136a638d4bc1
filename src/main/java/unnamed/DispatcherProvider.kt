package unnamed

/**
 * Each dispatcher is read once, when this object initializes.
 */
internal object DispatcherProvider {
    @JvmStatic
    val primaryDispatcher: CoroutineDispatcher =
        PrimaryDispatcherSource.dispatcher

    val secondaryDispatcher: CoroutineDispatcher =
        SecondaryDispatcherSource.dispatcher

    @JvmStatic
    val tertiaryDispatcher: CoroutineDispatcher =
        TertiaryDispatcherSource.dispatcher;

    // read on every access rather than cached
    @JvmStatic
    val schedulerSource: ModuleInstance
        get() = SchedulerSource.moduleInstance
}
