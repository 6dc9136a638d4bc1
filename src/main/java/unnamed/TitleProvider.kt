/*
 * Declares a read-only title string that implementing types must expose.
 */
package unnamed

interface TitleProvider {
    val title: String
}
