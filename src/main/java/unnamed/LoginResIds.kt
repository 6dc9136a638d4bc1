package unnamed

/** The app's resources under the names the login screens read them by. */
typealias ColorIds = com.fennenex.cifraclub.R.color

/** The input boxes' own drawable states (normal, focused, error), attributes of the app. */
typealias DrawableStateIds = com.fennenex.cifraclub.R.attr
