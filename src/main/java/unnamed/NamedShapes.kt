/*
 * Pairs name and shapeName with a mutable, null-allowing string list.
 */
package unnamed

class NamedShapes(
    val name: String,
    val shapeName: String,
    val shapes: ArrayList<String?>
)
