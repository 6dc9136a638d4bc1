package unnamed

/**
 * Base implementation of [Provider].
 */
abstract class AbstractProvider : Provider
