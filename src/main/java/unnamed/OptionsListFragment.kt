/*
 * Fragment showing a themed list of TextProvider options; choosing one notifies the registered
 * listener and pops the fragment. items must hold the options before onCreateView runs, because
 * the adapter is built from that list there. Back navigation from the top bar or the back key pops
 * the fragment manager's back stack.
 */
package unnamed

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.R
import com.fennenex.loginccid.CustomView.CustomTopBar

class OptionsListFragment : Fragment(), ItemsAdapter2.ItemClickListener {

    interface OptionSelectionListener {
        fun onSelected(data: TextProvider)
    }

    lateinit var recyclerView: RecyclerView
    lateinit var topBar: CustomTopBar

    /**
     * Read with !! in onCreateView, so a null here when the view is created throws.
     */
    var items: ArrayList<TextProvider>? = ArrayList()
    private  var adapter: ItemsAdapter2? = null
    private var listener: OptionSelectionListener? = null

    private fun onTopBarBack() {
        popBack()
    }

    // Consumes the back key only when there is nothing left to pop
    private fun onKeyBack(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val fragmentManager = fragmentManager!!
            if (fragmentManager.backStackEntryCount > 0) {
                // Only the key-up event pops, so one press pops once rather than on both down and
                // up.
                if (event.action == KeyEvent.ACTION_UP) {
                    fragmentManager.popBackStack()
                }
            } else {
                return true
            }
        }
        return false
    }

    /**
     * Does nothing when the back stack is empty, and the null-safe call also skips it when no
     * fragment manager is attached.
     */
    private fun popBack(){
        fragmentManager?.apply {
            val count = this.backStackEntryCount
            if(count > 0) {
                popBackStack()
            }
        }
    }

    fun setListener(listener: OptionSelectionListener?){
        this.listener = listener
    }

    /**
     * Clearing translucent status and enabling system bar background drawing lets the window's
     * statusBarColor take effect.
     */
    private fun setStatusBarColor(color: Int) {
        activity!!.window.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = color
        }
    }

    /**
     * The listener sees the choice before the pop; with no listener set, the fragment still
     * closes.
     */
    override fun onItemSelected(data: TextProvider) {
        listener?.onSelected(data)
        popBack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_options_list, container, false)
        val theme = AppConfig.getInstance().theme!!
        val statusBarColor = theme.statusBarColor ?: AppConfig.getInstance().theme!!.primaryDarkColor
        setStatusBarColor(statusBarColor)

        recyclerView = view.findViewById(ResourceIds.options_list)!!
        topBar = view.findViewById(ResourceIds.top_bar)!!
        topBar.setBarColor(AppConfig.getInstance().theme!!.primaryColor)
        topBar.setTitle(resources.getText(R.string.options_list_title).toString())
        topBar.setLeftButtonClickListener{
            onTopBarBack()
        }

        recyclerView.layoutManager = LinearLayoutManager(activity)

        // The adapter gets the current items list and this fragment as its click listener, so
        // selections come back through onItemSelected.
        adapter = ItemsAdapter2(items!!, this)
        recyclerView.adapter = adapter

        view.setOnKeyListener { keyView, keyCode, event ->
            onKeyBack(keyView, keyCode, event)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
