package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.customViews.components.TitleH1ComponentView
import com.fennenex.cifraclub.database.domain.models.old.SongList

/** Where to save the open sheet: the favourites, one of the user's lists, or a new list. */
class FavoriteSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onFavoritesClick()
        fun onListClick(list: SongList)
        fun onCreateListClick()
    }

    private var listener: Listener? = null
    private val listRows = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        addView(TitleH1ComponentView(context).apply { setText(context.getString(R.string.cifra_more_options)) })
        addView(row(context.getString(R.string.my_lists_my_favorite)) { listener?.onFavoritesClick() })
        addView(listRows)
        addView(row(context.getString(R.string.create_new_list)) { listener?.onCreateListClick() })
        // The user's own lists come from the database, off the main thread.
        var lists: List<SongList> = emptyList()
        AsyncTaskRunner()
            .doInBackground { lists = SongListRepository.getCommonLists() }
            .onPostExecute { lists.forEach { list -> listRows.addView(row(list.name) { listener?.onListClick(list) }) } }
            .execute()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    private fun row(text: String, onClick: () -> Unit) = TextView(context).apply {
        this.text = text
        val padding = resources.getDimensionPixelSize(R.dimen.floating_footer_margin) * 2
        setPadding(padding, padding, padding, padding)
        setOnClickListener { onClick() }
    }
}
