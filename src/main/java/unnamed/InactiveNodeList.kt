/*
 * Holds a handler list inside a lifecycle state that always reports inactive.
 */
package unnamed

class InactiveNodeList(
    override val list: HandlerList
) : ScopeLifecycle {
    override val isActive: Boolean get() = false

    override fun toString(): String = super.toString()
}
