/*
 * Exposes a managed scope and an isActive check for implementers.
 */
package unnamed

interface ScopeLifecycle {
    val scope: ManagedScope

    fun isActive(): Boolean
}
