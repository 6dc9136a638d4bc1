/*
 * Holds a LazyListState2 and exposes it as a StateOwner.
 */
package unnamed

class StateHolder(val state: LazyListState2) : StateOwner {
}
