package unnamed

/** The limit toasts' name for what a limit counts. */
typealias LimitType = CounterType
