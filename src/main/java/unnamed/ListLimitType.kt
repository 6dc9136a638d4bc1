package unnamed

/** The list limits' name for what a limit counts. */
typealias ListLimitType = CounterType
