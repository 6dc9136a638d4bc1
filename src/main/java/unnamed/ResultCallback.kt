/*
 * Receives results of type R and a separate completion signal.
 */
package unnamed

interface ResultCallback<R> {
    fun onResult(result: R)
    fun onFinished()
}
