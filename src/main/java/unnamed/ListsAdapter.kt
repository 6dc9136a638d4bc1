/*
 * Shows a list picker in a RecyclerView: fixed special rows for creating a list and for favorites
 * come first, followed by one row per song list. Each position maps to a ListType by ordinal, and
 * that type selects both the view class and the bind and click logic. Clicks are forwarded to the
 * attached listener. updateSongLists replaces the data and redraws every row.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.database.domain.models.old.SongList

class ListsAdapter : RecyclerView.Adapter<ListsAdapter.ListViewHolder>() {
    private var songLists: List<SongList> = emptyList()
    private var listener: ListAdapterListener? = null

    /**
     * Declaration order matters: the ordinals of the leading entries are the positions of the
     * special rows, and COMMON_LIST, with its null label and icon, sits last so the row-count and
     * index arithmetic holds.
     */
    enum class ListType(@StringRes val label: Int?, @DrawableRes val icon: Int?) {
        CREATE_LIST(R.string.create_new_list, R.drawable.cifra_icon_lista_nova),
        FAVORITES(R.string.my_lists_my_favorite, R.drawable.cifra_icon_lista_favoritas),
        COMMON_LIST(null, null);

        companion object {
            fun fromPosition(position: Int): ListType {
                // Positions 0 and 1 give CREATE_LIST and FAVORITES, and position 2 and beyond give
                // COMMON_LIST.
                return if (position < values().size) {
                    values()[position]
                } else {
                    COMMON_LIST
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        if (getItemViewType(position) == ListType.COMMON_LIST.ordinal) {
            val view = holder.view as CheckedTextComponent
            // Subtracts the number of special rows. For example, position 2 maps to songLists[0].
            val listIndex = position - (ListType.values().size - 1)

            view.titleText = songLists[listIndex].name
            view.checked = false
            view.setOnClickListener { this.onSongListClicked(listIndex, it) }
        } else {
            val view = holder.view as ImageTextCheckView
            val listType = ListType.fromPosition(position)

            // These non-null assertions hold because only COMMON_LIST has a null label and icon,
            // and it never reaches this branch.
            view.titleText = view.resources.getString(listType.label!!)
            view.image = listType.icon!!
            view.checked = false
            view.setOnClickListener { this.onSpecialItemClicked(listType, it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        if (viewType == ListType.COMMON_LIST.ordinal) {
            return ListViewHolder(CheckedTextComponent(parent.context))
        } else {
            return ListViewHolder(ImageTextCheckView(parent.context))
        }
    }

    override fun getItemCount(): Int {
        // Adds the special rows (every type except COMMON_LIST) to the song list count.
        return songLists.size + (ListType.values().size - 1)
    }

    override fun getItemViewType(position: Int): Int {
        return ListType.fromPosition(position).ordinal
    }

    fun updateSongLists(songLists: List<SongList>) {
        this.songLists = songLists
        notifyDataSetChanged()
    }

    fun attachListener(listener: ListAdapterListener) {
        this.listener = listener
    }

    private fun onSongListClicked(position: Int, view: View) {
        listener?.onSongListSelected(songLists[position])
    }

    private fun onSpecialItemClicked(listType: ListType, view: View) {
        if (listType == ListType.CREATE_LIST) {
            listener?.onCreateListClicked()
        } else if (listType == ListType.FAVORITES) {
            listener?.onFavoritesClicked()
        }
    }

    class ListViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    interface ListAdapterListener {
        fun onFavoritesClicked()
        fun onCreateListClicked()
        fun onSongListSelected(songList: SongList)
    }

}
