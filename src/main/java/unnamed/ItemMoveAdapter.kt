package unnamed

/** An adapter whose rows ItemMoveCallback can drag; true when the row moved. */
interface ItemMoveAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
}
