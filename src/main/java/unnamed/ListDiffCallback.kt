/*
 * Compares two Highlight lists for DiffUtil, matching items by equality.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback(private val newList: List<Highlight>, private val oldList: List<Highlight>): DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition] == newList[newItemPosition]
    /**
     * Always false, so every item matched by areItemsTheSame is reported as changed and rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = false
}
