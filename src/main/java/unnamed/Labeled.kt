/*
 * Contract for items that expose a display label and an enabled flag.
 */
package unnamed

interface Labeled {
    fun isEnabled(): Boolean
    fun getLabel(): String
}
