/*
 * Enumerates four cache levels: memory cache, memory, disk, network.
 */
package unnamed

enum class CacheLevel {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK
}
