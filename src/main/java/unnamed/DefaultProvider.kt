package unnamed

/**
 * Default implementation of [Provider].
 */
object DefaultProvider : Provider
