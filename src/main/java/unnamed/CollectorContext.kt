package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs [block] with [value] in [newContext] without dispatching; the thread context of
 * [newContext] is applied for the call and restored afterwards.
 */
internal suspend fun <T, V> invokeWithContext(
    newContext: CoroutineContext,
    value: V,
    countOrElement: Any? = newContext.ctlSetUp(),
    block: suspend (V) -> T
): T = suspendCoroutineUninterceptedOrReturn { completion ->
    val oldContext = newContext.ctlApplyContext(countOrElement)
    try {
        block.startCoroutineUninterceptedOrReturn(value, ContextWrappedContinuation(completion, newContext))
    } finally {
        newContext.ctlRestoreContext(oldContext)
    }
}

/**
 * Wraps [collector] so that it emits in [emitContext], unless it is a collector that needs no wrapping.
 */
internal fun <T> ensureSafeCollector(collector: FlowCollector<T>, emitContext: CoroutineContext): FlowCollector<T> {
    return when {
        collector is ChannelCollector<*> || collector is NoOpFlowCollector -> collector
        else -> SafeFlowCollector(collector, emitContext)
    }
}
