package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity
import com.fennenex.cifraclubads.presentation.BannerView

/**
 * The search tab's list: the songs found, or, with no query, the history with a last row that
 * clears it. A tap on a song opens it (onItemClick); the banner keywords and the subscription
 * state are kept for the banner the fragment shows.
 */
class SearchAdapter(
    private val context: Context?,
    results: ArrayList<SearchItem>?,
    private val bannerKeywords: Map<String, String>,
    private var registered: Boolean
) : BaseAdapter() {

    interface BannerListener {
        fun onBannerLoaded(view: BannerView?)
        fun onSearchEnded()
        fun onItemClick(item: SearchItem)
        fun onSearchItemClick(item: SearchItem)
    }

    private var items: List<SearchItem> = results ?: ArrayList()
    private var showingHistory = false
    private var listener: BannerListener? = null
    private var adsShown = !registered

    fun setBannerListener(listener: BannerListener) {
        this.listener = listener
    }

    /** The songs found for the query. */
    fun updateResults(results: ArrayList<SearchItem>) {
        items = results
        showingHistory = false
    }

    /** The history (no query); an empty history shows no clear row. */
    fun setHistory(history: ArrayList<CifraApiV2Entity>?) {
        items = history.orEmpty().map { SearchItem(it) }
        showingHistory = true
        notifyDataSetChanged()
    }

    fun setRegistered(registered: Boolean) {
        this.registered = registered
    }

    fun hideAds() {
        adsShown = false
    }

    fun showAds() {
        adsShown = true
    }

    fun destroy() {
        listener = null
    }

    private fun hasClearRow() = showingHistory && items.isNotEmpty()

    override fun getCount() = items.size + if (hasClearRow()) 1 else 0

    override fun getItem(position: Int): Any? = items.getOrNull(position)

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        val title = view.findViewById<TextView>(android.R.id.text1)!!
        val subtitle = view.findViewById<TextView>(android.R.id.text2)!!
        val item = items.getOrNull(position)
        if (item == null) {
            title.setText(R.string.search_clear_history)
            subtitle.text = ""
            view.setOnClickListener { listener?.onSearchEnded() }
        } else {
            title.text = item.txt
            subtitle.text = item.artist
            // A hit with no song is its artist.
            view.setOnClickListener { if (item.url.isEmpty()) listener?.onSearchItemClick(item) else listener?.onItemClick(item) }
        }
        return view
    }
}
