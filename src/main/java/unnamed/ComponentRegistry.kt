/*
 * Holds four read-only lists: interceptors, mappers, fetchers and decoders. Mappers and fetchers
 * are each paired with a Class. newBuilder copies the lists into a Builder, its add overloads
 * append entries in call order, and build returns a new registry.
 */
package unnamed

class ComponentRegistry(
    public val interceptors: List<Interceptor>,
    public val mappers: List<Pair<Mapper<out Any, *>, Class<out Any>>>,
    public val fetchers: List<Pair<Fetcher<out Any>, Class<out Any>>>,
    public val decoders: List<Decoder>,
) {

    constructor() : this(emptyList(), emptyList(), emptyList(), emptyList())

    fun newBuilder(): Builder = Builder(this)

    class Builder(registry: ComponentRegistry) {
        // These are copies, so edits in the builder leave the source registry unchanged.
        // Interceptors carry over only from the source, because no add takes one.
        private val interceptors = registry.interceptors.toMutableList()
        private val mappers = registry.mappers.toMutableList()
        private val fetchers = registry.fetchers.toMutableList()
        private val decoders = registry.decoders.toMutableList()

        fun add(decoder: Decoder) = apply {
            decoders += decoder
        }

        // The generic T ties the fetcher and its Class together at compile time before they are
        // stored as an erased pair.
        fun <T: Any> add(fetcher: Fetcher<T>, type: Class<T>) = apply {
            fetchers += fetcher to type
        }

        fun <T: Any> add(mapper: Mapper<T, *>, type: Class<T>) = apply {
            mappers += mapper to type
        }

        // toList snapshots each list, so adds made after build do not reach the returned registry.
        fun build() = ComponentRegistry(interceptors.toList(), mappers.toList(),
            fetchers.toList(), decoders.toList())
    }
}
