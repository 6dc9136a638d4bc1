/*
 * Compares video lessons for list diffing by reporting every pair as different items with
 * different contents.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class SongDiffCallback : DiffUtil.ItemCallback<VideoLesson>() {
    override fun areItemsTheSame(oldItem: VideoLesson, newItem: VideoLesson): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: VideoLesson, newItem: VideoLesson): Boolean {
        return false
    }
}
