package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.fennenex.cifraclub.R

/** Binding of layout/dialog_limit_reached: badge, title, body, close button and the buttons slot. */
class DialogLimitReachedBinding(
    val root: View, val imgvAdBadge: ImageView, val tvDialogTitle: TextView, val tvDialogBody: TextView,
    val btnClose: View, val flButtonsContainer: FrameLayout
) {
    companion object {
        fun inflate(inflater: LayoutInflater): DialogLimitReachedBinding {
            val root = inflater.inflate(R.layout.dialog_limit_reached, null, false)
            return DialogLimitReachedBinding(
                root, root.findViewById(R.id.imgv_ad_badge)!!, root.findViewById(R.id.tv_dialog_title)!!,
                root.findViewById(R.id.tv_dialog_body)!!, root.findViewById(R.id.btn_close)!!, root.findViewById(R.id.fl_buttons_container)!!
            )
        }
    }
}

/** Binding of layout/limit_free_buttons: the trial call to action and "not now". */
class LimitFreeButtonsBinding(val root: View, val btnPrimaryAction: Button, val btnSecondaryAction: Button) {
    companion object {
        fun inflate(inflater: LayoutInflater): LimitFreeButtonsBinding {
            val root = inflater.inflate(R.layout.limit_free_buttons, null, false)
            return LimitFreeButtonsBinding(root, root.findViewById(R.id.btn_primary_action)!!, root.findViewById(R.id.btn_secondary_action)!!)
        }
    }
}

/** Binding of layout/limit_pro_buttons: the one button a subscriber gets. */
class LimitProButtonsBinding(val root: View, val btnCancel: Button) {
    companion object {
        fun inflate(inflater: LayoutInflater): LimitProButtonsBinding {
            val root = inflater.inflate(R.layout.limit_pro_buttons, null, false)
            return LimitProButtonsBinding(root, root.findViewById(R.id.btn_cancel)!!)
        }
    }
}
