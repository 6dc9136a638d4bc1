package unnamed

/** The app's string resources under the name their users read them by. */
typealias StringRes = com.fennenex.cifraclub.R.string
