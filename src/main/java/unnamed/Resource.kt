package unnamed

/**
 * Error may also carry data; Data allows null data without error.
 */
sealed class Resource<out T>(val data: T? = null, val error: ErrorInfo? = null) {
    class Success<out T>(data: T) : Resource<T>(data)
    class Error<out T>(error: ErrorInfo, data: T? = null) : Resource<T>(data, error)
    class Data<out T>(data: T? = null) : Resource<T>(data)
}
