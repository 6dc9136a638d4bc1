package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fennenex.cifraclub.R

/** Binding of layout/toast: the toast's text and the container for its extra content. */
class ToastBinding(val root: View, val toastText: TextView, val toastContent: FrameLayout) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ToastBinding {
            val root = inflater.inflate(R.layout.toast, parent, attach)
            return ToastBinding(root, root.findViewById<TextView>(R.id.toast_text)!!, root.findViewById<FrameLayout>(R.id.toast_content)!!)
        }
    }
}

/** Binding of layout/toast_buttons: the limit toast's dismiss and learn-more buttons. */
class ToastButtonsBinding(val root: ConstraintLayout, val warningFree: Button, val learnMore: Button) {
    companion object {
        fun inflate(inflater: LayoutInflater): ToastButtonsBinding {
            val root = inflater.inflate(R.layout.toast_buttons, null) as ConstraintLayout
            return ToastButtonsBinding(root, root.findViewById<Button>(R.id.warning_free)!!, root.findViewById<Button>(R.id.learn_more)!!)
        }
    }
}
