package unnamed

/** Told when a subscription dialog closes, and whether the upgrade went through. */
interface DismissCallback {
    fun onDismiss(upgradeSuccess: Boolean)
}
