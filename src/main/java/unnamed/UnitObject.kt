/*
 * Singleton whose string form is "kotlin.Unit", matching Kotlin's Unit.
 */
package unnamed

object UnitObject {
    override fun toString(): String = "kotlin.Unit"
}
