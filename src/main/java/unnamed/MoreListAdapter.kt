/*
 * A RecyclerView adapter for a menu list that draws each MenuItem2 with one of five row holders,
 * chosen from the item's type. getItemViewType maps the type to a ViewType ordinal, and
 * onCreateViewHolder turns that ordinal back into a ViewType and builds the matching holder.
 * onBindViewHolder then hands the item and the current click callback to the holder's bind. Item
 * taps go to the callback from setItemClickListener. The login row reports through the
 * LoginCellListener from setLoginCellListener.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.R
import unnamed.LoginBlockView.LoginCellListener

@StabilityInferred(parameters = 0)
class MoreListAdapter(
    private val context: Context,
    private var items: List<MenuItem2>,
) : RecyclerView.Adapter<MoreListAdapter.ItemViewHolder>() {

    /**
     * The ordinals double as the viewType integers that RecyclerView passes from getItemViewType
     * to onCreateViewHolder, so reordering the constants changes which layout each value builds.
     * In the order shown, BASIC is 0, PRODUCT 1, SOCIAL 2, SUBTITLE 3 and LOGIN 4.
     */
    enum class ViewType {
        TYPE_BASIC, TYPE_PRODUCT, TYPE_SOCIAL, TYPE_SUBTITLE,
        TYPE_LOGIN;

        companion object {
            /**
             * Reverses ordinal: 1 gives TYPE_PRODUCT, while -1 or any value of 5 or more throws
             * IllegalStateException instead of indexing out of range.
             */
            fun fromPosition(position: Int): ViewType {
                if (position < 0 || position >= values().size)
                    throw IllegalStateException("Invalid listItem position : $position")
                return values()[position]
            }
        }
    }

    abstract inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(homeItem: MenuItem2, onItemClick: ((MenuItem2) -> Unit)?)
    }

    /**
     * Both listeners start null. A row keeps the item callback it was bound with, so a new
     * callback from setItemClickListener reaches only rows bound after the change.
     */
    private var loginCellListener: LoginCellListener? = null
    private var itemClickListener: ((MenuItem2) -> Unit)? = null

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position], itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // For example, a LETRAS item yields viewType 1 from getItemViewType, which becomes
        // TYPE_PRODUCT here and inflates the product layout.
        val type = ViewType.fromPosition(viewType)
        return when (type) {
            ViewType.TYPE_BASIC -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.more_list_item, parent, false)
                BasicViewHolder(view)
            }
            ViewType.TYPE_PRODUCT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.more_list_product_item, parent, false)
                ProductViewHolder(view)
            }
            ViewType.TYPE_SOCIAL -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.more_list_social_item, parent, false)
                SocialViewHolder(view)
            }
            ViewType.TYPE_SUBTITLE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.more_list_subtitle, parent, false)
                SubtitleViewHolder(view)
            }
            ViewType.TYPE_LOGIN -> {
                // The login row is built in code with the adapter's context rather than inflated.
                // Its wrapper listener reads loginCellListener at click time, so a listener set
                // after the row exists still gets the clicks, and a null one drops them.
                val loginCell = LoginBlockView(context)
                loginCell.setListener(object : LoginCellListener {
                    override fun onContentClick() {
                        loginCellListener?.onContentClick()
                    }

                    override fun onExitClick() {
                        loginCellListener?.onExitClick()
                    }
                })
                LoginViewHolder(loginCell)
            }
            else -> throw IllegalStateException("Unexpected viewType: $viewType")
        }

    }

    /**
     * Replaces the list and calls notifyDataSetChanged, so every visible row is rebound and picks
     * up the current click callback.
     */
    fun setItems(newListItems: List<MenuItem2>) {
        items = newListItems
        notifyDataSetChanged()
    }

    fun setLoginCellListener(loginCellListener: LoginCellListener) {
        this.loginCellListener = loginCellListener
    }

    fun setItemClickListener(listener: ((MenuItem2) -> Unit)?) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int = items.size

    /**
     * Each menu type maps to one layout, and both LINE_ entries become subtitle rows. Any type not
     * listed throws IllegalArgumentException when RecyclerView asks for that position's view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].type) {
            MenuItem2.MenuItemType.LOGIN_CELL -> ViewType.TYPE_LOGIN.ordinal
            MenuItem2.MenuItemType.TOP_CIFRAS,
            MenuItem2.MenuItemType.TOP_ARTISTS,
            MenuItem2.MenuItemType.MUSIC_STYLES,
            MenuItem2.MenuItemType.SEND_CIFRA,
            MenuItem2.MenuItemType.TERMS,
            MenuItem2.MenuItemType.PRIVACY_POLICY,
            MenuItem2.MenuItemType.SUPPORT,
            MenuItem2.MenuItemType.MEDIATION_TEST_SUITE,
            MenuItem2.MenuItemType.CIFRA_CLUB_PRO,
            MenuItem2.MenuItemType.MANAGE_SUBSCRIPTION,
            MenuItem2.MenuItemType.ADVERTISING,
            MenuItem2.MenuItemType.STORE -> ViewType.TYPE_BASIC.ordinal
            MenuItem2.MenuItemType.LINE_OUR_PRODUCTS -> ViewType.TYPE_SUBTITLE.ordinal
            MenuItem2.MenuItemType.TUNER,
            MenuItem2.MenuItemType.METRONOME,
            MenuItem2.MenuItemType.PALHETA,
            MenuItem2.MenuItemType.PALCOMP3,
            MenuItem2.MenuItemType.LETRAS -> ViewType.TYPE_PRODUCT.ordinal
            MenuItem2.MenuItemType.LINE_OUR_SOCIAL_NETWORK -> ViewType.TYPE_SUBTITLE.ordinal
            MenuItem2.MenuItemType.FACEBOOK,
            MenuItem2.MenuItemType.TWITTER,
            MenuItem2.MenuItemType.INSTAGRAM,
            MenuItem2.MenuItemType.YOUTUBE,
            MenuItem2.MenuItemType.TIKTOK,
            -> ViewType.TYPE_SOCIAL.ordinal
            else -> throw IllegalArgumentException("Invalid HomeItem type")
        }
    }

    inner class ProductViewHolder(itemView: View) : ItemViewHolder(itemView) {
        /**
         * Every lookup here is forced non-null, so the product layout must contain all six ids, or
         * the holder throws when it is created.
         */
        private val title: TextView = itemView.findViewById(R.id.text)!!
        private val description: TextView = itemView.findViewById(R.id.StringEnterCell)!!
        private val cell: FrameLayout = itemView.findViewById(R.id.cell)!!
        private val icon: ImageView = itemView.findViewById(R.id.icon)!!
        private val downloadImage: ImageView = itemView.findViewById(R.id.download_image)!!
        private val openLabel: TextView = itemView.findViewById(R.id.open)!!

        /**
         * The tapped view is ignored. Only the bound item is passed on, and nothing happens when
         * no callback was set.
         */
        private fun onCellClick(onItemClick: ((MenuItem2) -> Unit)?, homeItem: MenuItem2, view: View) {
            onItemClick?.invoke(homeItem)
        }

        override fun bind(homeItem: MenuItem2, onItemClick: ((MenuItem2) -> Unit)?) {
            title.text = homeItem.title
            icon.setImageResource(homeItem.iconRes)
            description.text = homeItem.description
            cell.setOnClickListener { view -> onCellClick(onItemClick, homeItem, view) }

            val context = itemView.context
            // The install check runs with the item's packageName on every bind. A missing app
            // shows the download image and an installed one shows the open label, and each branch
            // hides the other so recycled rows stay consistent.
            if (!AppLauncher.isPackageInstalled(context, homeItem.packageName)) {
                downloadImage.visibility = View.VISIBLE
                openLabel.visibility = View.GONE
            } else {
                openLabel.visibility = View.VISIBLE
                downloadImage.visibility = View.GONE
            }
        }
    }

    inner class BasicViewHolder(itemView: View) : ItemViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(R.id.text)!!
        private val icon: ImageView = itemView.findViewById(R.id.icon)!!
        private val cell: FrameLayout = itemView.findViewById(R.id.cell)!!

        private fun onCellClick(onItemClick: ((MenuItem2) -> Unit)?, homeItem: MenuItem2, view: View) {
            onItemClick?.invoke(homeItem)
        }

        override fun bind(homeItem: MenuItem2, onItemClick: ((MenuItem2) -> Unit)?) {
            title.text = homeItem.title
            icon.setImageResource(homeItem.iconRes)
            cell.setOnClickListener { view -> onCellClick(onItemClick, homeItem, view) }

            // Only the CIFRA_CLUB_PRO entry is bold. The explicit NORMAL case undoes bold text
            // left over on a recycled row.
            title.setTypeface(null, if (homeItem.type == MenuItem2.MenuItemType.CIFRA_CLUB_PRO) Typeface.BOLD else Typeface.NORMAL)

            updateNewBadge(homeItem.type)
        }

        /**
         * The badge shows only when the type is in MenuItem2's registry and
         * PreferenceStore.isItemSet reports false for it. Every other case hides it. The container
         * is looked up on each bind, and the basic layout must contain it.
         */
        private fun updateNewBadge(type: MenuItem2.MenuItemType) {
            val newView = itemView.findViewById<FrameLayout>(R.id.new_item_container)!!
            if (MenuItem2.getRegistry().contains(type)) {
                if (!PreferenceStore.isItemSet(type))
                    newView.visibility = View.VISIBLE
                else
                    newView.visibility = View.GONE
            } else {
                newView.visibility = View.GONE
            }
        }
    }

    inner class SubtitleViewHolder(itemView: View) : ItemViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(R.id.our_apps_title)!!

        private fun onCellClick(onItemClick: ((MenuItem2) -> Unit)?, homeItem: MenuItem2, view: View) {
            onItemClick?.invoke(homeItem)
        }

        override fun bind(homeItem: MenuItem2, onItemClick: ((MenuItem2) -> Unit)?) {
            title.text = homeItem.title
            // Subtitle rows put the tap handler on the title text itself rather than on a cell
            // container.
            title.setOnClickListener { view -> onCellClick(onItemClick, homeItem, view) }
        }

    }

    inner class SocialViewHolder(itemView: View) : ItemViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(R.id.text)!!
        private val icon: ImageView = itemView.findViewById(R.id.icon)!!
        private val description: TextView = itemView.findViewById(R.id.StringEnterCell)!!
        private val cell: FrameLayout = itemView.findViewById(R.id.cell)!!

        private fun onCellClick(onItemClick: ((MenuItem2) -> Unit)?, homeItem: MenuItem2, view: View) {
            onItemClick?.invoke(homeItem)
        }

        /**
         * Social rows bind like product rows but without the install check, so they look the same
         * whatever is installed on the device.
         */
        override fun bind(homeItem: MenuItem2, onItemClick: ((MenuItem2) -> Unit)?) {
            title.text = homeItem.title
            icon.setImageResource(homeItem.iconRes)
            description.text = homeItem.description
            cell.setOnClickListener { view -> onCellClick(onItemClick, homeItem, view) }
        }
    }

    inner class LoginViewHolder(itemView: View) : ItemViewHolder(itemView) {
        /**
         * The login row ignores both the item and the item callback. Its content and exit taps
         * travel only through the LoginCellListener wired when the row was created.
         */
        override fun bind(homeItem: MenuItem2, onItemClick: ((MenuItem2) -> Unit)?) {}

    }
}
