package unnamed

import com.fennenex.cifraclub.R

/**
 * The options sheet of a list. A fixed list gets only the clear-list entry; a list of the user's
 * also shares (when public), renames, deletes, sets its privacy and enters edit mode.
 */
class ClearListSection(
    clearList: () -> Unit = {},
    private val shareList: (() -> Unit)? = null,
    private val renameList: (() -> Unit)? = null,
    private val excludeList: (() -> Unit)? = null,
    private val changePrivacy: (() -> Unit)? = null,
    private val isShareEnabled: Boolean = false,
    private val editList: (() -> Unit)? = null,
) : ListSection(clearList) {

    override fun getItems(): List<ListItemData> {
        return listOfNotNull(
            editList?.let { ListItemData(R.string.list_option_edit, icon = R.drawable.list_drag_handle, action = it) },
            createClearListItem(),
            shareList?.takeIf { isShareEnabled }?.let { ListItemData(R.string.list_option_share, icon = R.drawable.ic_overflow, action = it) },
            renameList?.let { ListItemData(R.string.list_option_rename, icon = R.drawable.ic_overflow, action = it) },
            changePrivacy?.let { ListItemData(R.string.list_option_privacy, icon = R.drawable.ic_overflow, action = it) },
            excludeList?.let { ListItemData(R.string.list_option_delete, icon = R.drawable.ic_close, action = it) },
        )
    }
}
