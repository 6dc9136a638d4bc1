package unnamed

/** Whether the More tab marks the send-a-song entry as new: until the user has opened it once. */
class NewFeatureEnableUseCase {
    operator fun invoke(params: Unit): Boolean = !PreferenceStore.isItemSet(MenuItem2.MenuItemType.SEND_CIFRA)
}
