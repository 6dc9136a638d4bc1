package unnamed

/** The app's resources under the names the login screens read them by. */

/** The input boxes' own drawable states (normal, focused, error), attributes of the app. */
typealias DrawableStateIds = com.fennenex.cifraclub.R.attr
