/*
 * Songbook element that also exposes a contribution item to show as its screen.
 */
package unnamed

interface ScreenProvider : SongbookElement {
    val screen: ContribItem
}
