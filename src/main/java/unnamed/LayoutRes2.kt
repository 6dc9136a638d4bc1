package unnamed

/** The app's layout resources under the name their users read them by. */
typealias LayoutRes2 = com.fennenex.cifraclub.R.layout
