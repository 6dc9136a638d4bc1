/*
 * An overflow list item with a single menu entry whose action calls songOverflowActions.execute. A
 * new list is built on each call.
 */
package unnamed

class SongOverflowItem(
    private val songOverflowActions: SongOverflowActions
) : BaseListItem() {
    override fun createMenuItems(): List<ListItemData> =
        listOf(
            MenuItemFactory.create {
                songOverflowActions.execute()
            }
        )
}
