/*
 * mapLatest emits each transformed value through transformLatest, which hands the transform and
 * the source flow to ChannelFlowTransformLatest.
 */
package unnamed

public fun <T, R> Flow<T>.mapLatest(transform: suspend (T) -> R): Flow<R> =
	transformLatest { emit(transform(it)) }

public fun <T, R> Flow<T>.transformLatest(transform: suspend FlowCollector<R>.(value: T) -> Unit): Flow<R> =
        ChannelFlowTransformLatest(transform, this)

/**
 * Read through systemProp with a default of 16 and bounds of 1 to Int.MAX_VALUE.
 */
public val DEFAULT_CONCURRENCY = systemProp(
	"kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Int.MAX_VALUE
)
