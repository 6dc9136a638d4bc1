package unnamed

import retrofit2.Response

/**
 * Exception that carries an HTTP response.
 */
internal class HttpException2(
    /**
     * HTTP response.
     */
    val response: Response<*>
) : RuntimeException("HTTP " + response.code() + ": " + response.message())
