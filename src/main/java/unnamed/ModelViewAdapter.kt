/*
 * Base for adapters that tie one model class and view type to a RecyclerView holder; subclasses
 * also supply the DiffUtil item comparisons.
 */
package unnamed

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class ModelViewAdapter<M : Any, VH : RecyclerView.ViewHolder>(
    val modelClass: Class<out M>,
    val itemType: Int
) : DiffUtil.ItemCallback<M>() {
    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    abstract fun bind(model: M, holder: VH)
}
