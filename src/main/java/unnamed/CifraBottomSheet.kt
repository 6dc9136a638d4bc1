package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The chord sheet's bottom sheet: shows one view (a picker or option list) until dismissed. */
class CifraBottomSheet : BottomSheetDialogFragment() {
    private lateinit var host: FragmentManager
    private var content: View? = null

    /** Shows the sheet with this view as its content. */
    fun showContent(view: View) {
        content = view
        show(host, TAG)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = FrameLayout(inflater.context)
        // A sheet restored without its view has nothing to show.
        content?.let { (it.parent as? ViewGroup)?.removeView(it); frame.addView(it) } ?: dismissAllowingStateLoss()
        return frame
    }

    companion object {
        private const val TAG = "CifraBottomSheet"

        fun newInstance(fragmentManager: FragmentManager) = CifraBottomSheet().apply { host = fragmentManager }
    }
}
