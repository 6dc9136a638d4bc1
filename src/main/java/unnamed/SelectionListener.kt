/*
 * Callbacks that report changes to first, visibility and enabled state for a CounterType as a
 * boolean flag.
 */
package unnamed

interface SelectionListener {

    fun onFirstChanged(type: CounterType, selected: Boolean)

    fun onItemVisibilityChanged(type: CounterType, selected: Boolean)

    fun onItemEnabledChanged(type: CounterType, selected: Boolean)
}
