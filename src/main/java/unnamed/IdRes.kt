package unnamed

/** The app's id resources under the name their users read them by. */
typealias IdRes = com.fennenex.cifraclub.R.id
