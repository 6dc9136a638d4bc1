package unnamed

class ClearListSection(clearList: () -> Unit) : ListSection(clearList) {

    /**
     * Always returns exactly one item, the clear-list entry. clearList is passed to ListSection.
     */
    override fun getItems(): List<ListItemData> {
        return listOf(createClearListItem())
    }
}
