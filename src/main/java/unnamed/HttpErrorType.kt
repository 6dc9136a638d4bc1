/*
 * Maps HTTP status codes to a small set of error kinds.
 */
package unnamed

import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_CONFLICT
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED

enum class HttpErrorType {
    FORBIDDEN, // 403
    UNKNOWN, // Unexpected or unsupported error
    BAD_REQUEST, // 400
    UNAUTHORIZED, // 401
    CONFLICT, // 409
    CONNECTION_ERROR,
    NOT_FOUND; // 404

    companion object {
        /**
         * Only 400, 401, 403, 404 and 409 get their own kind. Any other code, for example 500,
         * gives UNKNOWN, and CONNECTION_ERROR never comes from here.
         */
        fun fromErrorCode(errorCode: Int): HttpErrorType {
            return when(errorCode) {
                HTTP_BAD_REQUEST -> BAD_REQUEST
                HTTP_FORBIDDEN -> FORBIDDEN
                HTTP_NOT_FOUND -> NOT_FOUND
                HTTP_UNAUTHORIZED -> UNAUTHORIZED
                HTTP_CONFLICT -> CONFLICT
                else -> UNKNOWN
            }
        }
    }

}
