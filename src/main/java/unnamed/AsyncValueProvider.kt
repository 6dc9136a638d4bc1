/*
 * A coroutine Job that also exposes a nullable value and a suspending fetch that returns a T.
 */
package unnamed

import kotlinx.coroutines.Job

interface AsyncValueProvider<out T> : Job {

    val value: T?

    suspend fun fetch() : T
}
