/*
 * Tints a CheckBox using the app theme's primary color when it is checked and a fixed resource
 * color when it is not.
 */
package unnamed

import android.content.res.ColorStateList
import android.widget.CheckBox
import com.fennenex.cifraclub.R

fun CheckBox.postCheckedTint(isChecked: Boolean) {
    // Runs the tint later on the view's message queue rather than at once.
    post {
        applyCheckedTint(isChecked)
    }
}

fun CheckBox.applyCheckedTint(isChecked: Boolean) {
    buttonTintList = if (isChecked) {
        // Uses the checked color resource when no theme colors are configured.
        val primaryColor = AppConfig.get().themeColors()?.primary() ?: resources.getColor(R.color.CHECKBOX_CHECKED)
        ColorStateList.valueOf(primaryColor)
    } else ColorStateList.valueOf(resources.getColor(R.color.CHECKBOX_UNCHECKED))
}
