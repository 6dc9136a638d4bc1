package unnamed

import coil.size.Size

/**
 * Fetches data of type [T].
 */
interface DataFetcher<T : Any> {

    /**
     * Returns true if this fetcher can handle [data].
     */
    fun matches(data: T): Boolean = true

    /**
     * Fetches [data].
     */
    suspend fun fetch(pool: BitmapPool2, data: T, size: Size, options: Options): FetchResult

    /**
     * Returns a key for [data].
     */
    fun keyFor(data: T): String
}
