/*
 * Enumerates two dialog action kinds: AskForLoginDialogAction and OpenCCIDAction.
 */
package unnamed

enum class DialogActionType {
    AskForLoginDialogAction,
    OpenCCIDAction,
}
