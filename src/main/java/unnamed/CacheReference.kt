package unnamed

/**
 * A reference to an object in the cache, stored as its key string.
 */
class CacheReference(val key: String) {
  /**
   * Equality and hash depend only on the key, so equal keys mean equal references.
   */
  override fun equals(other: Any?): Boolean {
    return other is CacheReference && key == other.key
  }

  override fun hashCode(): Int {
    return key.hashCode()
  }

  override fun toString(): String = key

  companion object {
    private val CACHE_REFERENCE_REGEX = Regex("ApolloCacheReference\\{(.*)\\}")
  }
}
