package unnamed

/** The crash-report log under the name the purchase screen uses. */
typealias Logger2 = Logger3
