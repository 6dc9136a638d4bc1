package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView

object ToastHelper {
    fun showToast(stringText :String, context: Context) {
        val toast = Toast(context)
        toast.duration = Toast.LENGTH_LONG

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent. The layout must hold IdRes.toastText as an AppCompatTextView,
        // or the next line throws.
        val view = inflater.inflate(LayoutIds.customToast, null)
        view.findViewById<AppCompatTextView>(IdRes.toastText).text = stringText
        toast.view = view
        toast.show()

    }
}
