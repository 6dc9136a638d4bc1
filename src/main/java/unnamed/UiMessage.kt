/*
 * Messages the UI can show: text, nothing, or an allowed or blocked list limit.
 */
package unnamed

sealed class UiMessage {
	/**
	 * Unlike Text, RawText may carry null.
	 */
	class RawText(val uiText: UiText?) : UiMessage()
	class Text(val uiText: UiText) : UiMessage()
	object Empty : UiMessage()
	class LimitAllowed(val limitType: ListLimitType, val isPro: Boolean) : UiMessage()
	class LimitBlocked(val limitType: ListLimitType, val isPro: Boolean) : UiMessage()
}
