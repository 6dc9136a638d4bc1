package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Strategy that controls when sharing starts and whether it stops.
 */
interface SharingStarted {
    /**
     * Turns the count of subscriptions into a flow of [SharingCommand]s.
     *
     * @param subscriptionCount the count of subscriptions to the flow
     */
    fun share(subscriptionCount: ReadOnlyValueFlow<Int>): Flow<SharingCommand>

    /**
     * Eagerly and Lazily are single shared instances, while each whileSubscribed call creates a
     * new strategy.
     */
    companion object Companion {
        val Eagerly: SharingStarted = StartedEagerly()

        val Lazily: SharingStarted = StartedLazily()

        /**
         * @param stopTimeoutMillis by default, 0.
         * @param replayExpirationMillis by default, [Long.MAX_VALUE].
         */
        fun whileSubscribed(stopTimeoutMillis: Long = 0, replayExpirationMillis: Long = Long.MAX_VALUE): SharingStarted = SharingStartedWhileSubscribed(stopTimeoutMillis, replayExpirationMillis)
    }
}
