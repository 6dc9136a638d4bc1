/*
 * Models a request's outcome as idle, loading, a non-null success payload, or one of three error
 * kinds; `out T` with Nothing lets the payload-free states serve as any ApiResult<T>.
 */
package unnamed

sealed class ApiResult<out T> {
    object Idle : ApiResult<Nothing>()
    object Loading : ApiResult<Nothing>()
    class Success<T : Any>(val data: T) : ApiResult<T>()

    sealed class Error : ApiResult<Nothing>() {
        class NetworkError(val message: String) : Error()

        class HttpError(
            val message: String,
            val code: Int,
            val body: String
        ) : Error()

        class UnknownError(val message: String) : Error()
    }
}
