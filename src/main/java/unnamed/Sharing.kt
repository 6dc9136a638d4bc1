package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Wraps this [MutableSharedFlow] as a read-only [ObservableFlow].
 */
public fun <T> MutableSharedFlow<T>.asSharedFlow(): ObservableFlow<T> {
    // A null job ties this wrapper to no sharing coroutine.
    return JobScopedFlow(this, null)
}

/**
 * Wraps this [MutableStateFlow] as a read-only [ReadOnlyValueFlow].
 */
public fun <T> MutableStateFlow<T>.asStateFlow(): ReadOnlyValueFlow<T> {
    return StateFlowWrapper(this, null)
}

/**
 * Computes how this flow is shared: the upstream to collect, the extra buffer capacity
 * beyond [replay], the overflow strategy and the context to collect in.
 * The channel operators of a [ChannelFlow] are folded into that configuration.
 */
public fun <T> Flow<T>.shareIn(replay: Int): ShareInFlow<T> {
    // Pads the buffer up to the default capacity C: replay 1 gives C - 1 extra slots, and a replay
    // of C or more gives 0.
    var extraBufferCapacity = replay.coerceAtLeast(Channel.CHANNEL_DEFAULT_CAPACITY) - replay
    if (this is ChannelFlow) {
        // This is the upstream without its channel operators, or null when they cannot be fused,
        // in which case the defaults below apply.
        val fuseableFlow = dropChannelOperators()
        if (fuseableFlow != null) {
            extraBufferCapacity = if (capacity != Channel.OPTIONAL_CHANNEL && capacity != Channel.BUFFERED && capacity != Channel.RENDEZVOUS) {
                // an explicitly configured capacity is used as is
                capacity
            } else {
                if (onBufferOverflow == BufferOverflow.SUSPEND) {
                    // a rendezvous channel gets no extra buffer, otherwise the default is kept
                    if (capacity == Channel.RENDEZVOUS) 0 else extraBufferCapacity
                } else {
                    // a dropping overflow strategy needs room for at least one value
                    if (replay == 0) 1 else 0
                }
            }
            // The fused flow keeps its own overflow strategy and context.
            return ShareInFlow(fuseableFlow, extraBufferCapacity, onBufferOverflow, context)
        }
    }

    // A flow that cannot be fused suspends on overflow and adds no context.
    return ShareInFlow(this, extraBufferCapacity, BufferOverflow.SUSPEND, EmptyCoroutineContext)
}

public fun <T> CoroutineScope.launchSharing(
    context: CoroutineContext,
    upstream: Flow<T>,
    shared: MutableSharedFlow<T>,
    started: SharingStarted,
    initialValue: T
): Job {
    // Non-eager strategies start undispatched, so subscription counting begins before launch
    // returns.
    return launch(context, start = if (started == SharingStarted.Eagerly) CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED) {
        when {
            started === SharingStarted.Eagerly -> {
                // collect immediately
                upstream.collect(shared)
            }
            started === SharingStarted.Lazily -> {
                // start collecting upstream flow to shared only when 1st subscriber appears
                shared.subscriptionCount.first { it > 0 }
                upstream.collect(shared)
            }
            else -> {
                // collectLatest cancels the running upstream collection when a new command
                // arrives, and distinctUntilChanged keeps a repeated command from restarting it.
                started.share(shared.subscriptionCount)
                    .distinctUntilChanged()
                    .collectLatest { command ->
                        when (command) {
                            SharingCommand.START -> upstream.collect(shared)
                            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                                // A NoValue initial empties the replay cache. Any other initial
                                // value is emitted again.
                                if (initialValue === NoValue) shared.resetReplayCache()
                                else shared.tryEmit(initialValue)
                            }
                            SharingCommand.STOP -> {} // just cancel
                        }
                    }
            }
        }
    }
}

/**
 * Shares this [Flow] as a [ReadOnlyValueFlow] that starts with [initialValue] and is collected
 * in [scope] as controlled by [started].
 */

public fun <T> Flow<T>.stateIn(
    scope: CoroutineScope,
    started: SharingStarted,
    initialValue: T
): ReadOnlyValueFlow<T> {
    // Replay 1, because a state flow keeps exactly its current value.
    val config = shareIn(1)

    val state = createStateFlow(initialValue)
    // The wrapper holds the sharing job together with the state.
    val subscription = scope.launchSharing(config.context, config.upstream, state, started, initialValue)
    return StateFlowWrapper(state, subscription)
}
