/*
 * Contract for objects that expose a single CoroutineContext property.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public interface CoroutineScope {
	public val coroutineContext: CoroutineContext
}
