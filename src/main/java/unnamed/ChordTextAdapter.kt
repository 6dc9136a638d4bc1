package unnamed

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity

/**
 * The sheet of an instrument without chords (bass, drums, harmonica): its text as one monospace
 * block, from the version's URL or from the copy stored in a list.
 */
class ChordTextAdapter(private val context: Context) : RecyclerView.Adapter<ChordTextAdapter.TextHolder>() {

    class TextHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    private var text: String? = null
    private var textSizeSp = TextSizeSettings.scaledFontSize.toInt()

    fun loadFromUrl(url: String, onError: () -> Unit) {
        CifraUrlHelper.fetchSongByUrl(url, object : SongFetchTask.SongListener {
            override fun onResult(response: CifraApiV2Entity?, error: ApiErrorType?) {
                Handler(Looper.getMainLooper()).post { loadFromContent(response?.stringCifra, onError) }
            }
        })
    }

    /** No text (nothing stored, or a failed fetch) runs onError instead. */
    fun loadFromContent(content: String?, onError: () -> Unit) {
        if (content.isNullOrEmpty()) {
            onError()
            return
        }
        text = content
        notifyDataSetChanged()
    }

    fun setTextSize(size: Int) {
        textSizeSp = size
        notifyDataSetChanged()
    }

    override fun getItemCount() = if (text == null) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TextHolder(TextView(context).apply {
        typeface = Typeface.MONOSPACE
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: TextHolder, position: Int) {
        holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp.toFloat())
        holder.textView.text = text
    }
}
