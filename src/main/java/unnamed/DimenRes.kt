package unnamed

/** The app's dimen resources under the name their users read them by. */
typealias DimenRes = com.fennenex.cifraclub.R.dimen
