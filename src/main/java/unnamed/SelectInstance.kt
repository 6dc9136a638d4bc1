/*
 * Contract for one select operation: it exposes its coroutine context and lets callers try or
 * complete a selection. It also registers handles to dispose once selected.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DisposableHandle

public interface SelectInstance<in R> {
    public val context: CoroutineContext

    public fun select(value: Any?)

    public fun trySelect(clauseObject: Any?, result: Any?): Boolean

    public fun disposeOnSelect(handle: DisposableHandle)
}
