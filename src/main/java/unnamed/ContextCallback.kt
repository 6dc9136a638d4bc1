package unnamed

import android.content.Context

/**
 * Callback that receives a context together with a counter type.
 * */

fun interface ContextCallback {
    /**
     * A single abstract method, so callers can pass a lambda.
     */
    fun onResult(context: Context, counterType: CounterType)
}
