package unnamed

/** The app's styleable resources under the name their users read them by. */
typealias StyleableIds = com.fennenex.cifraclub.R.styleable
