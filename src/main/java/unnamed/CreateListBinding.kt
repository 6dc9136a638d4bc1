package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fennenex.cifraclub.R

/**
 * Binding of layout/create_list, under the short field names its dialog uses: i title, h subtitle,
 * b cancel, c confirm button, d confirm label, f name field, g name counter.
 */
class CreateListBinding(
    val root: View, val i: TextView, val h: TextView, val b: View, val c: View, val d: TextView, val f: EditText, val g: TextView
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
