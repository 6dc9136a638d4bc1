package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennenex.cifraclub.R

/** A bottom sheet listing options (recycler_view); a tap closes the sheet and runs the option. */
open class ListSection(private val clearList: () -> Unit = {}) : BottomSheetDialogFragment() {
    internal var items: List<ListItemData> = emptyList()

    open fun getItems(): List<ListItemData> = items

    fun createClearListItem() = ListItemData(R.string.list_option_clear, icon = R.drawable.ic_close, action = clearList)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the fragment manager (rotation, restore), through the empty constructor,
        // without the sheet's options: closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val options = getItems()
        return RecyclerView(inflater.context).apply {
            id = R.id.recycler_view
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = options.size
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(inflater.inflate(R.layout.list_option_row, parent, false)) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val item = options[position]
                    item.icon?.let { holder.itemView.requireViewById<ImageView>(R.id.icon).setImageResource(it) }
                    holder.itemView.requireViewById<TextView>(R.id.label).setText(item.title)
                    holder.itemView.setOnClickListener { dismiss(); item.action?.invoke() }
                }
            }
        }
    }
}

/** A menu of options for one row, shown as a sheet. */
abstract class BaseListItem {
    abstract fun createMenuItems(): List<ListItemData>

    fun show(activity: FragmentActivity) =
        ListSection().apply { items = createMenuItems() }.show(activity.supportFragmentManager, "ListItemMenu")
}

/** The song row's one menu option: remove it from the list. */
object MenuItemFactory {
    fun create(onClick: () -> Unit) = ListItemData(R.string.list_option_remove_song, icon = R.drawable.ic_close, action = onClick)
}

/** What the song row's menu option does. */
fun interface SongOverflowActions {
    fun execute()
}
