package unnamed

import coil.request.ImageRequest
import coil.request.ImageResult
import coil.size.Size

interface Interceptor {
    /**
     * Returns the result of loading the request held by [chain].
     */
    suspend fun intercept(chain: Chain): ImageResult

    /**
     * Gives an interceptor the request being loaded and its target size.
     */
    interface Chain {
        /**
         * The request being loaded.
         */
        fun request(): ImageRequest

        /**
         * The size to load the image into.
         */
        val size: Size
    }
}
