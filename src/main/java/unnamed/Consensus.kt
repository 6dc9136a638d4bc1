/*
 * An operation descriptor that settles on one decision for every thread that performs it. The
 * first value stored into _consensus by compare-and-set wins. perform calls propose only while the
 * value is still NO_DECISION, then always passes the agreed value to onDecided.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class Consensus<T> : OpDescriptor() {
    @Suppress("LeakingThis")
    @Volatile
    private var _consensus: Any? = NO_DECISION

    abstract fun propose(affected: T): Any?
    abstract fun onDecided(affected: T, failure: Any?)

    @Suppress("UNCHECKED_CAST")
    final override fun perform(affected: Any?): Any? {
        var decision = _consensus
        if (decision === NO_DECISION) decision = decideConsensus(propose(affected as T))
        onDecided(affected as T, decision)
        return decision
    }

    fun decideConsensus(decision: Any?): Any? {
        val current = _consensus
        if (current !== NO_DECISION)
            return current
        // A failed compare-and-set means another thread stored a decision first, so that stored
        // value is returned instead of this one.
        return if (CONSENSUS_UPDATER.compareAndSet(this, NO_DECISION, decision))
            decision
        else
            _consensus
    }

    companion object {
        // atomic operations
        private val CONSENSUS_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            Consensus::class.java, Any::class.java, "_consensus")
    }
}
