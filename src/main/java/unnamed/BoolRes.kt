package unnamed

/** The app's bool resources under the name their users read them by. */
typealias BoolRes = com.fennenex.cifraclub.R.bool
