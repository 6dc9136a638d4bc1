/*
 * Three navigation actions, Next, Back and Close, as enum constants for callers to switch on.
 */
package unnamed

enum class NavigationAction {
    Next,
    Back,
    Close,
}
