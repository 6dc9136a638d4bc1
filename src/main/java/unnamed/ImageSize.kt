/*
 * Holds a width and height pair, with value-based equality and copy.
 */
package unnamed

data class ImageSize(
    val width: Int,
    val height: Int
)
