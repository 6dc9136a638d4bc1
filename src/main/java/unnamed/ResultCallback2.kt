/*
 * Callback with three outcomes for work producing RESULT: success with a value, error, or
 * cancellation.
 */
package unnamed

interface ResultCallback2<RESULT> {
    fun onSuccess(result: RESULT)
    fun onError(error: ResultError)
    fun onCancel()
}
