package unnamed

import androidx.compose.ui.platform.InfiniteAnimationPolicy
import kotlin.coroutines.CoroutineContext

/**
 * Provides the coroutine context key of [InfiniteAnimationPolicy].
 */
internal object InfiniteAnimationPolicyKeys {

    /**
     * Retrieves the coroutine context key of [InfiniteAnimationPolicy]; the given policy is not used.
     *
     * @param policy the [InfiniteAnimationPolicy] whose associated key is to be retrieved
     * @return the coroutine context key associated with [InfiniteAnimationPolicy]
     */
    fun getKey(policy: InfiniteAnimationPolicy): CoroutineContext.Key<*> {
        // The same companion Key is returned for every policy; use it with coroutineContext[...]
        // to find the installed policy.
        return InfiniteAnimationPolicy.Key
    }

    /**
     * Delegates to [getKey].
     */
    fun getKeyFor(policy: InfiniteAnimationPolicy): CoroutineContext.Key<*> {
        return getKey(policy)
    }
}
