/*
 * Sets drag-only reordering rules for an ItemTouchHelper. Items can be dragged up or down, swiping
 * is off, and each move goes straight to the adapter. Long-press dragging is disabled, so a drag
 * starts only when other code calls the helper's startDrag. While a row is dragged it gets a light
 * tint, and clearView restores it to white when the gesture ends.
 */
package unnamed

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.R

class ItemMoveCallback(private val adapter: ItemMoveAdapter) : ItemTouchHelper.Callback() { //--> callback de drag and drop (swipe desativado)
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        return makeMovementFlags(dragFlags, 0)
    }
    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking the row
        // from its new position.
        adapter.onItemMove(source.adapterPosition,target.adapterPosition)
        return true
    }
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        //no swipe
    }
    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }
    override fun isLongPressDragEnabled(): Boolean {
        return false
    }
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.backgroundTintList = ContextCompat.getColorStateList(viewHolder.itemView.context, R.color.white)
    }
    override fun getMoveThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        // The tint is set here because ItemTouchHelper calls this while the row is being dragged.
        viewHolder.itemView.backgroundTintList = ContextCompat.getColorStateList(viewHolder.itemView.context, R.color.white_f5)
        return super.getMoveThreshold(viewHolder)
    }
}
