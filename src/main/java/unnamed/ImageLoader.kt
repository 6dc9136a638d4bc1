package unnamed

import android.content.Context
import okhttp3.Call
import okhttp3.OkHttpClient

/**
 * Executes [ImageRequest]s.
 */
public interface ImageLoader {

    /** The default values to apply to [ImageRequest]s. */
    public val defaults: ImageDefaults

    /**
     * Enqueue the [request] to be executed.
     *
     * @param request The image request to execute.
     */
    public fun enqueue(request: ImageRequest): Disposable

    /**
     * Execute the [request], suspending until the execution is complete.
     *
     * @param request The image request to execute.
     */
    public suspend fun execute(request: ImageRequest): ImageResult

    /** A builder for creating new [ImageLoader] instances. */
    public class Builder {

        private val context: Context

        public var defaults: ImageDefaults

        public var callFactory: Call.Factory? = null

        public var eventListenerFactory: EventListenerFactory? = null

        public var componentRegistry: ComponentRegistry? = null

        private val options: ImageLoaderOptions

        public var memoryCacheLazy: MemoryCache? = null

        public var memoryCachePercent: Double = 0.0

        public var diskCachePercent: Double = 0.0

        /**
         * Read-only outside the builder; with the percents it decides the cache layout in
         * defaultMemoryCache.
         */
        public var memoryCacheEnabled: Boolean = true
            private set

        public var diskCacheEnabled: Boolean = true
            private set

        public constructor(context: Context) {
            // Holding the application context keeps the loader from retaining an Activity.
            this.context = context.applicationContext
            this.defaults = ImageDefaults.DEFAULT
            this.options = ImageLoaderOptions()
            // Percent defaults are computed once here; setting the fields later overrides them.
            this.memoryCachePercent = CacheUtils.defaultMemoryCachePercent(this.context)
            this.diskCachePercent = CacheUtils.defaultDiskCachePercent()
        }

        /**
         * Create a new [ImageLoader] instance.
         */
        public fun build(): ImageLoader {
            // A supplied memory cache replaces the default entirely, and its bitmap pool is reused
            // below.
            val memoryCache = memoryCacheLazy ?: defaultMemoryCache()
            // Unset fields fall back to their defaults here, at build time, not at construction.
            return RealImageLoader(
                context = context,
                defaults = defaults,
                bitmapPool = memoryCache.bitmapPool,
                memoryCache = memoryCache,
                callFactory = callFactory ?: defaultCallFactory(),
                eventListenerFactory = eventListenerFactory ?: EventListenerFactory.NONE,
                componentRegistry = componentRegistry ?: ComponentRegistry(),
                options = options,
                logger = null,
            )
        }

        // Creates and returns the default Call.Factory, built lazily
        private fun defaultCallFactory(): Call.Factory =
            lazyCallFactory { OkHttpClient.Builder().cache(CacheProvider.buildCache(context)).build() }

        // Creates and returns the default MemoryCache
        private fun defaultMemoryCache(): MemoryCache {
            // Get the max size of the memory cache before multiplying by the percent.
            val maxMemory = CacheUtils.calculateMemoryCacheSize(context, memoryCachePercent)
            // The strong share is zero when the memory cache is disabled, so all of maxMemory goes
            // to the weak size.
            val percent = if (memoryCacheEnabled) diskCachePercent else 0.0
            // Example: maxMemory 100 and percent 0.25 give strong 25 and weak 75.
            val strongCacheSize = (maxMemory * percent).toInt()
            val weakCacheSize = (maxMemory - strongCacheSize).toInt()

            // Create the individual components.
            val bitmapPool: BitmapPool2 = when {
                // A zero strong size, such as with the memory cache disabled, selects this pool
                // instead of an LRU.
                strongCacheSize == 0 -> NonHardwareBitmapPool()
                else -> LruBitmapPool(strongCacheSize, logger = null)
            }
            // The same object pool is shared by bitmapCache and the final memory cache.
            val objectPool = when {
                diskCacheEnabled -> StrongReferenceCounter(null)
                else -> EmptyMemoryCache2
            }
            val bitmapCache = when {
                memoryCacheEnabled -> RealBitmapCache(
                    strongCache = objectPool,
                    bitmapPool = bitmapPool,
                    null
                )
                else -> EmptyBitmapCache
            }
            // The weak size is whatever maxMemory the strong share left unused.
            val cache = MemoryCacheFactory.create(objectPool, bitmapCache, weakCacheSize, null)
            return MemoryCache(cache, objectPool, bitmapCache, bitmapPool)
        }
    }

    /** Creates a new [ImageLoader] instance. */
    public companion object Factory {

        /**
         * Shortcut for a builder with every default.
         */
        public fun newImageLoader(context: Context): ImageLoader = Builder(context).build()
    }
}
