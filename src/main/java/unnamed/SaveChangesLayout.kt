package unnamed

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fennenex.cifraclub.R

/** The bar that offers to save a changed sheet (tone, capo...) into the list it was opened from. */
class SaveChangesLayout(context: Context) : FrameLayout(context) {
    private val messageView = TextView(context)
    val buttonCancel = Button(context).apply { setText(R.string.dialog_cancel_bt) }
    val buttonOk = Button(context).apply { setText(R.string.sheet_save_changes_ok) }

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        addView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(messageView, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(buttonCancel)
            addView(buttonOk)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    fun setListName(listName: String) {
        messageView.text = context.getString(R.string.sheet_save_changes_message, listName)
    }
}
