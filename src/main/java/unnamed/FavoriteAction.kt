/*
 * Closed set of three favorite states, each carrying a lowercase name.
 */
package unnamed

sealed class FavoriteAction(val name: String) {
    object Favoriting : FavoriteAction("favoriting")
    object Unfavoriting : FavoriteAction("unfavoriting")
    object LoggingIn : FavoriteAction("logging_in")

    companion object
}
