package unnamed

import androidx.compose.runtime.SnapshotMutationPolicy

class SnapshotPolicies<T> {
    companion object {
        // No merge is possible, so there is never a merged value
        @JvmStatic
        fun merge(policy: SnapshotMutationPolicy<*>, previous: Any?, current: Any?, applied: Any?): Any? = null

        /**
         * This is a static entry point that forwards its arguments to merge unchanged.
         */
        @JvmStatic
        fun callMerge(policy: SnapshotMutationPolicy<*>, previous: Any?, current: Any?, applied: Any?): Any? =
            merge(policy, previous, current, applied)
    }
}
