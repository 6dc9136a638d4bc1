package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fennenex.cifraclub.R

/**
 * Binding of layout/create_list: title, subtitle, cancel, confirm button, confirm label, name field and
 * name counter, named after their ids.
 */
class CreateListBinding(
    val root: View, val createListTitle: TextView, val createListSubtitle: TextView, val createListCancel: View, val createListConfirm: View,
    val createListConfirmText: TextView, val createListName: EditText, val createListCounter: TextView
) {
    companion object {
        fun inflate(inflater: LayoutInflater): CreateListBinding {
            val root = inflater.inflate(R.layout.create_list, null, false)
            return CreateListBinding(
                root, root.findViewById(R.id.create_list_title)!!, root.findViewById(R.id.create_list_subtitle)!!,
                root.findViewById(R.id.create_list_cancel)!!, root.findViewById(R.id.create_list_confirm)!!,
                root.findViewById(R.id.create_list_confirm_text)!!, root.findViewById(R.id.create_list_name)!!,
                root.findViewById(R.id.create_list_counter)!!
            )
        }
    }
}
