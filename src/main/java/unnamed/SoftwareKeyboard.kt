/*
 * Extension functions that forward to the controller's own hide and show calls.
 */
package unnamed

import androidx.compose.ui.platform.SoftwareKeyboardController

fun SoftwareKeyboardController.hideKeyboard() {
    hide()
}

fun SoftwareKeyboardController.showKeyboard() {
    show()
}
