/*
 * Lets DiffUtil match ContentItem entries by both artistInfo and headerInfo ids, treating missing
 * ids as equal, and detect changes by full equality.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class AlbumDiffCallback : DiffUtil.ItemCallback<ContentItem>() {
    override fun areItemsTheSame(oldItem: ContentItem, newItem: ContentItem) =
        oldItem.artistInfo?.id == newItem.artistInfo?.id && oldItem.headerInfo?.id == newItem.headerInfo?.id

    override fun areContentsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean {
        return oldItem == newItem
    }
}
