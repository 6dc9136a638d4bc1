/*
 * Starts sharing on the first subscriber and never stops it.
 */
package unnamed

internal class LazySharingStarted : SharingStarted {
    override fun share(subscriptionCount: ReadOnlyValueFlow<Int>): Flow<SharingCommand> =
        flow {
            // Fresh flag for each collection of this flow.
            val started = BooleanHolder()
            subscriptionCount.collect(LazyStartCollector(started, this))
        }

    override fun toString(): String = "SharingStarted.Lazily"
}
