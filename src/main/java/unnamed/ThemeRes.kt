package unnamed

/** The app's style resources under the name their users read them by. */
typealias ThemeRes = com.fennenex.cifraclub.R.style
