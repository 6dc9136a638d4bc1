package unnamed

/** Where a count stands against its limit: room left, close to the limit, or at it. */
enum class LimitState { WITHIN_LIMIT, AT_WARNING, REACHED }
