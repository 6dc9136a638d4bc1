/*
 * A contract for types that report a name through name().
 */
package unnamed

interface Named {
    fun name(): String
}
