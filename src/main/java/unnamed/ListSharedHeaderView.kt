package unnamed

import android.content.Context
import android.view.Gravity
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.fennenex.cifraclub.R

/** The shared list's header: a back button, shown when the screen allows it, and the list's title. */
class ListSharedHeaderView(context: Context) : LinearLayout(context) {

    interface ListSharedHeaderListener {
        fun isBackEnabled(): Boolean
        fun onHeaderBackClick()
    }

    private val backButton = ImageButton(context).apply { setImageResource(R.drawable.ic_back) }
    private val titleView = TextView(context).apply { textSize = 20f }

    var title: String?
        get() = titleView.text?.toString()
        set(value) { titleView.text = value }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(backButton)
        addView(titleView)
    }

    fun setListSharedHeaderListener(listener: ListSharedHeaderListener) {
        backButton.visibility = if (listener.isBackEnabled()) VISIBLE else GONE
        backButton.setOnClickListener { listener.onHeaderBackClick() }
    }
}
