package unnamed

/**
 * Provides the fixed version 1.8.22
 */
object AppVersionProvider {

    @JvmStatic
    fun getVersion(): KotlinVersion {
        // No build value is read here. Every call builds a new 1.8.22.
        return KotlinVersion(1, 8, 22)
    }
}
