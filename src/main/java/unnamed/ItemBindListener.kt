/*
 * Callback receiving the bound PointerSegment and its position as an Int.
 */
package unnamed

internal interface ItemBindListener {
    fun onItemBound(segment: PointerSegment<*>, pos: Int)
}
