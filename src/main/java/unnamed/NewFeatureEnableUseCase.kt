package unnamed

/**
 * Whether the More tab marks the send-a-song entry as new: until the user has opened it once. The
 * More tab sets the store up; a sheet opened before it (from a link) finds nothing opened yet.
 */
class NewFeatureEnableUseCase {
    operator fun invoke(params: Unit): Boolean = runCatching { !PreferenceStore.isItemSet(MenuItem2.MenuItemType.SEND_CIFRA) }.getOrDefault(true)
}
