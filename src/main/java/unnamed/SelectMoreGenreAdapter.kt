package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Adapter used to show a list of genres.
 */
internal class SelectMoreGenreAdapter : ListAdapter<MoreGenreItemModel, RecyclerView.ViewHolder>(
    MoreGenreItemDiffCallback()
) {

    internal var onItemClick: ((genre: Genre) -> Unit)? = null

    /**
     * Mapping runs on Dispatchers.Default, off the main thread. SupervisorJob keeps one failed
     * launch from cancelling later ones on this scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun assembleListAndSubmit(selectGenreList: GenresModel, onSubmitCallback: (() -> Unit)?) {
        coroutineScope.launch {
            val mainGenressList = selectGenreList.top.map{ genre -> MoreGenreItemModel.GenreItem(genre) }
            val moreGenresList = selectGenreList.all.map{ genre -> MoreGenreItemModel.GenreItem(genre) }

            // Rows are top genres, one separator, then all genres. For example, 3 top and 10 all
            // give 14 rows, with the separator at position 3.
            val assembledList = mainGenressList + listOf(MoreGenreItemModel.Separator) + moreGenresList

            // The list is submitted on the main thread
            withContext(Dispatchers.Main){
                // The callback runs after the diff is committed, so currentList already holds
                // assembledList when it fires.
                submitList(assembledList) { onSubmitCallback?.invoke() }
            }
        }
    }

    /**
     * Define de ViewType for the given position in the list
     */
    override fun getItemViewType(position: Int): Int {
        // The layout resource id serves as the view type, so onCreateViewHolder matches on the
        // same constants. The when covers both model types.
        return when (currentList[position]) {
            is MoreGenreItemModel.Separator -> R.layout.line_separator_view
            is MoreGenreItemModel.GenreItem -> R.layout.text_with_icon_list_item
        }
    }

    /**
     * If the item to be binded is for a GenreItem we bind the genre to it
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]

        // Separator rows carry no data. The cast holds because a GenreItemViewHolder is created
        // only for the GenreItem view type.
        if (holder is GenreItemViewHolder) {
            holder.bind(item as MoreGenreItemModel.GenreItem)
        }
    }

    /**
     * If viewType is for Separator then we return a SeparatorViewHolder passing in the a LineSeparatorViewBinding
     * If viewType is for GenreItem then we return a GenreItemViewHolder passing in a TextWithIconListItemBinding
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.line_separator_view -> SeparatorViewHolder(
                LineSeparatorViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            R.layout.text_with_icon_list_item -> GenreItemViewHolder(
                TextWithIconListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
            else -> throw IllegalStateException("Unknown viewType")
        }
    }

    /**
     * Separator view holder
     */
    private inner class SeparatorViewHolder(binding: LineSeparatorViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for the GenreItem
     * receives a TextWithIconListItemBinding that should be attached to the layout when a [MoreGenreItemModel.GenreItem] is binded.
     */
    private inner class GenreItemViewHolder(private val binding: TextWithIconListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Should be called when we're binding a [MoreGenreItemModel.GenreItem].
         */
        fun bind(itemModel: MoreGenreItemModel.GenreItem) {
            binding.text.setText(itemModel.genre.name)
            // The listener is replaced on every bind, so a recycled row reports the genre it now
            // shows. onItemClick is read at click time, so setting it later still takes effect.
            binding.root.setOnClickListener {
                onItemClick?.invoke(itemModel.genre)
            }
        }
    }
}
