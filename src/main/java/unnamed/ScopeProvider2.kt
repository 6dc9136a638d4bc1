/*
 * Declares one method that returns a Writable.
 */
package unnamed

interface ScopeProvider2 {
    fun provide(): Writable
}
