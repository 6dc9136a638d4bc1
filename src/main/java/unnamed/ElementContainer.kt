/*
 * Marks a songbook element that itself holds a list of child songbook elements.
 */
package unnamed

interface ElementContainer : SongbookElement {
    val elements: List<SongbookElement>
}
