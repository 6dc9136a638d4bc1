package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.fennenex.cifraclub.R

/** The lazy progress bar's layout: one spinner, hidden until shown. */
class LazyProgressBarBinding private constructor(val root: View) {
    val progressBar: ProgressBar = root.requireViewById(R.id.progressBar)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            LazyProgressBarBinding(inflater.inflate(R.layout.lazy_progress_bar, parent, false).also { if (attach) parent.addView(it) })
    }
}
