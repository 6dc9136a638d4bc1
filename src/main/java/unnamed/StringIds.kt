package unnamed

/** The app's string resource ids, as the subscription and account screens name them. */
typealias StringIds = com.fennenex.cifraclub.R.string
