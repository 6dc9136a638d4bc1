package unnamed

import com.fennenex.cifraclub.R

/** The texts of the list limit toasts and dialog, for the free and the pro plan. */
object LimitStrings {
    val listsText = R.string.limit_lists_text
    val tabsText = R.string.limit_tabs_text
    val listsWarningFree = R.string.limit_lists_warning_free
    val listsWarningPro = R.string.limit_lists_warning_pro
    val tabsWarningFree = R.string.limit_tabs_warning_free
    val tabsWarningPro = R.string.limit_tabs_warning_pro
    val listsInstantReachedFree = R.string.limit_lists_instant_reached_free
    val listsInstantReachedPro = R.string.limit_lists_instant_reached_pro
    val tabsInstantReachedFree = R.string.limit_tabs_instant_reached_free
    val tabsInstantReachedPro = R.string.limit_tabs_instant_reached_pro
    val listsLimitTitleFree = R.string.limit_lists_title_free
    val listsLimitTitlePro = R.string.limit_lists_title_pro
    val tabsLimitTitleFree = R.string.limit_tabs_title_free
    val tabsLimitTitlePro = R.string.limit_tabs_title_pro
    val listsLimitDescriptionFree = R.string.limit_lists_description_free
    val listsLimitDescriptionPro = R.string.limit_lists_description_pro
    val tabsLimitDescriptionFree = R.string.limit_tabs_description_free
    val tabsLimitDescriptionPro = R.string.limit_tabs_description_pro
}

/** The badges of the limit dialog: the free plan's and the pro plan's. */
object LimitIcons {
    val freeBadge = R.drawable.ic_limit_free
    val proBadge = R.drawable.ic_limit_pro
}

/** Opens the screen that raises a limit (the subscription offer). */
interface LimitEventsListener {
    fun openLimitScreen(context: android.content.Context, limitType: ListLimitType)
}
