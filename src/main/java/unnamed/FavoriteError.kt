/*
 * Lists the ways adding a cifra to favorites can fail.
 */
package unnamed

enum class FavoriteError {
    LIMIT_REACHED,
    CIFRA_ALREADY_IN_FAVORITES,
    DATABASE_EXCEPTION
}
