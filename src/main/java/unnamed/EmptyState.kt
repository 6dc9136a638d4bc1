/*
 * A lifecycle state with no scope whose active flag is fixed at construction; it prints as
 * Empty{Active} or Empty{New}.
 */
package unnamed

class EmptyState(val active: Boolean) : ScopeLifecycle {

    override val scope: Scope? get() = null

    override val isActive: Boolean get() = active

    override fun toString(): String {
        return "Empty{" + (if (this.isActive) "Active" else "New") + '}'
    }
}
