package unnamed

/**
 * Exception that carries an HTTP response.
 */
internal class HttpException2(
    /**
     * HTTP response.
     */
    val response: Response2
) : RuntimeException("HTTP " + response.code() + ": " + response.message())
