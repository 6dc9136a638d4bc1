package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fennenex.cifraclub.R

/** A toast at the bottom of the screen with one action (e.g. open the list a song was saved to); it goes away by itself. */
class ActionToast : DialogFragment() {
    private var message: String = ""
    private var onActionClick: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(TextView(context).apply { text = message }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(Button(context).apply {
                setText(R.string.sheet_see_list)
                setOnClickListener { dismissAllowingStateLoss(); onActionClick() }
            })
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        view?.postDelayed({ if (isAdded) dismissAllowingStateLoss() }, DURATION_MS)
    }

    companion object {
        private const val DURATION_MS = 4000L

        fun newInstance(message: String, onActionClick: () -> Unit) = ActionToast().apply {
            this.message = message
            this.onActionClick = onActionClick
        }
    }
}
