package unnamed

/** What the shared list screen is asked to do besides showing the list. */
sealed class ListSharedAction {
    object AskForLoginDialogAction : ListSharedAction()
    object OpenCCIDAction : ListSharedAction()
}
