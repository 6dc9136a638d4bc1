package unnamed

/** The tags the subscription dialogs are added under. */
enum class FragmentTag { NEW_THANKS, PATROCINE_FINISHED, THANKS_LOGIN, THANKS }
