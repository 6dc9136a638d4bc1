package unnamed

/** The debug log under the name the subscription repository uses. */
typealias AppLogger = Logger3
