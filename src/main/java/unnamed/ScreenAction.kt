/*
 * Fixed set of two screen actions, carrying no extra data.
 */
package unnamed

enum class ScreenAction {
    AskForLoginDialogAction,
    OpenCCIDAction,
}
