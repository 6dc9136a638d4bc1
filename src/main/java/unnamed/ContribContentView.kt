package unnamed

import android.content.Context
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.fennenex.cifraclub.R

/** Shows a contribution's sheet as written, in a monospaced font so the chords keep their columns. */
class ContribContentView(context: Context) : AppCompatTextView(context) {
    init {
        typeface = ResourcesCompat.getFont(context, R.font.roboto_mono_regular)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    }

    fun showContribution(contribution: String) {
        text = contribution
    }
}
