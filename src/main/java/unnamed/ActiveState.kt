/*
 * Singleton state marker whose string form is the word Active.
 */
package unnamed

internal object ActiveState : StateMarker {
    override fun toString(): String {
        return "Active"
    }
}
