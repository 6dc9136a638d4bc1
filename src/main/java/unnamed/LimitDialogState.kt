/*
 * States a limit dialog can show: optional text, a message that pops by default, or a counter
 * limit reached or warned.
 */
package unnamed

sealed class LimitDialogState {
    class ShowText(val uiText: UiText?) : LimitDialogState()
    class ShowMessage(val uiText: UiText, val shouldPop: Boolean = true) : LimitDialogState()
    class LimitReached(val limitType: CounterType, val isPro: Boolean) : LimitDialogState()
    class LimitWarning(val limitType: CounterType, val isPro: Boolean) : LimitDialogState()

}
