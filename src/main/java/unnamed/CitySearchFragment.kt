/*
 * Shows a full-screen city search. Text in the top bar's search field goes to a CitySearchManager,
 * and its successful results replace the RecyclerView's items. A tapped item is reported through
 * CitySelectListener, after which the fragment clears the field and pops itself. searchSuppressed
 * gates the TextWatcher: it starts true so the initial setText and later clearing trigger no
 * search. A runnable posted after view creation turns it off, focuses the field and runs a first
 * search.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.R
import com.fennenex.loginccid.Backend.CityData
import com.fennenex.loginccid.Backend.CitySearchManager
import com.fennenex.loginccid.CustomView.CustomTopBar

class CitySearchFragment : Fragment(),

    ItemsAdapter2.ItemClickListener {
    lateinit var recyclerView: RecyclerView
    lateinit var backButton: ImageView
    lateinit var topBar: CustomTopBar
    private var adapter: ItemsAdapter2? = null
    var listener: CitySelectListener? = null

    interface CitySelectListener {
        fun onCitySelected(option: TextProvider)
    }

    var searchManager: CitySearchManager? = null
        private set
    private var items: ArrayList<TextProvider> = ArrayList()

    // While true, text changes in the search bar do not trigger a search
    var searchSuppressed = true
        private set

    /**
     * Suppression is set before clearing so that emptying the field does not start a search; the
     * pop only happens when the back stack has an entry.
     */
    fun clearSearchAndPop() {
        searchSuppressed = true
        topBar.searchBar.text?.clear()

        val fm = fragmentManager
        if (fm != null && fm.backStackEntryCount > 0) {
            fm.popBackStack()
        }
    }

    fun setStatusBarColor(color: Int) {
        val window = activity!!.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /**
     * options is cast unchecked to ArrayList<TextProvider>; when no adapter exists yet, one is
     * built from the list and then also updated with that same list.
     */
    fun updateOptions(options: Any?) {
        if (adapter == null) {
            adapter = ItemsAdapter2(options as ArrayList<TextProvider>, this)
        }
        adapter?.updateItems(options as ArrayList<TextProvider>)
    }


    override fun onItemSelected(data: TextProvider) {
        listener?.onCitySelected(data)
        clearSearchAndPop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_city_search, container, false)

        // Falls back to defaultColor when primaryColor is null; colorPrefs() itself must be
        // non-null or this throws.
        val barColor = Config.getInstance().colorPrefs()!!.primaryColor
            ?: Config.getInstance().colorPrefs()!!.defaultColor

        setStatusBarColor(barColor)

        recyclerView = view.findViewById(ResourceIds.options_list)!!
        backButton = view.findViewById(ResourceIds.back_button)!!
        topBar = view.findViewById(ResourceIds.top_bar)!!

        // Results with any error other than NO_ERROR are dropped, so the list keeps showing the
        // previous results.
        searchManager = CitySearchManager(object : CitySearchManager.CitySearchListener {
            override fun onCitySearchResult(result: ArrayList<CityData>?, error: CitySearchError) {
                if (error == CitySearchError.NO_ERROR) {
                    updateOptions(result)
                }
            }
        })

        with(topBar) {
            setBarColor(ContextCompat.getColor(activity!!, R.color.bar_background))

            with(searchBar) {
                val normalColor = ContextCompat.getColor(activity!!, R.color.search_bar_stroke)
                val clearedColor = ContextCompat.getColor(activity!!, R.color.bar_background)

                setBackground(
                    DrawableFactory.createStateListDrawable(
                            clearedColor,
                            normalColor, normalColor, normalColor,
                            0, 0.0f
                    )
                )

                hint = resources.getString(R.string.search_city_hint)

                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
                    override fun afterTextChanged(s: Editable) {
                        // Runs a search on every edit with the whole current text, not just the
                        // changed part.
                        if (!searchSuppressed) searchManager?.search(searchBar.text.toString())
                    }
                })
            }
        }

        // Replaces any adapter made earlier by updateOptions with one over the fragment's own,
        // initially empty, items list.
        adapter = ItemsAdapter2(items, this)

        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter

        backButton.background = ContextCompat.getDrawable(activity!!, R.drawable.back_button_background)
        backButton.setOnClickListener {
            clearSearchAndPop()
        }

        // With back stack entries, this pops once on key up and consumes the event. With none, the
        // event is consumed and nothing is popped.
        view.setOnKeyListener { _, code, event ->
            if (code == KeyEvent.KEYCODE_BACK) {
                // Key-down events are consumed without action, so a back press pops at most once,
                // on key up.
                if (event.action != KeyEvent.ACTION_UP) return@setOnKeyListener true
                val fm = fragmentManager!!
                if (fm.backStackEntryCount > 0) {
                    fm.popBackStack()
                    return@setOnKeyListener true
                }

                return@setOnKeyListener true
            }
            false
        }

        // Still suppressed here, so this reset does not search.
        topBar.searchBar.setText("")

        // Posting with a 1 ms delay runs the block after onCreateView returns, so the first search
        // uses the just-cleared text.
        Handler().postDelayed({
            searchSuppressed = false
            topBar.searchBar.focusAndShowKeyboard()
            searchManager?.search(topBar.searchBar.text.toString())
        }, 1L)


        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
