package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.fennenex.cifraclub.R

object ToastHelper {
    fun showToast(stringText :String, context: Context) {
        val toast = Toast(context)
        toast.duration = Toast.LENGTH_LONG

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent. The layout must hold R.id.toast_text as an AppCompatTextView,
        // or the next line throws.
        val view = inflater.inflate(R.layout.custom_toast, null)
        view.findViewById<AppCompatTextView>(R.id.toast_text)!!.text = stringText
        toast.view = view
        toast.show()

    }
}
