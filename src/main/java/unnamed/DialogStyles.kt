package unnamed

/** The app's style resources under the name their users read them by. */
typealias DialogStyles = com.fennenex.cifraclub.R.style
