/*
 * A result is Success with data, Error with an ErrorType and optional data, or Data with optional
 * data.
 */
package unnamed

import com.fennenex.cifraclub.core.ErrorType

sealed class Resource<out T>(val data: T? = null, val error: ErrorType? = null) {
    class Success<out T>(data: T) : Resource<T>(data)
    class Error<out T>(error: ErrorType, data: T? = null) : Resource<T>(data, error)
    class Data<out T>(data: T? = null) : Resource<T>(data)
}
