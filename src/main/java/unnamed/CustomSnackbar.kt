/*
 * Custom snackbar view that inflates its own layout into this frame and exposes its cancel icon,
 * OK icon and title. It builds the title from a fixed prefix followed by a bold name.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.fennenex.cifraclub.R

class CustomSnackbar(
        context: Context,
) : FrameLayout(context) {
    lateinit var buttonCancel: ImageView
    lateinit var buttonOk: ImageView
    lateinit var title: TextView

    var titleString: String? = null
    var buttonCancelString: String? = null
    var buttonOkString: String? = null

    // Appended after the bold title text
    private val placeholder = "?"

    init {
        setupViews()
    }

    /**
     * Must run before setTitle, because it assigns the lateinit views that setTitle writes to;
     * init calls it during construction.
     */
    fun setupViews() {
        View.inflate(getContext(), R.layout.custom_snackbar, this)
        buttonCancel = findViewById(R.id.snack_cancel)

        buttonOk = findViewById(R.id.snack_ok)

        title = findViewById(R.id.snack_title)
        titleString?.let { title.text = it }
    }

    fun setTitle(newTitle: String) {
        if (newTitle.isNotBlank()) {
            val setlists = SpannableString(TextUtils.concat(newTitle))
            // For "Rock", the title becomes the prefix string, then "Rock" in bold across its
            // whole length, then the placeholder.
            setlists.setSpan(StyleSpan(Typeface.BOLD), 0, setlists.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            title.text = TextUtils.concat(resources.getString(R.string.snack_save_one_title), setlists, placeholder)
        } else {
            // Blank input keeps the current text unless titleString has been set.
            titleString?.let { title.text = it }
        }
    }
}
