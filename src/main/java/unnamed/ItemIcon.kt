/*
 * Holds one selectable item: integer title and icon, checked flag, selection callback.
 */
package unnamed

data class ItemIcon(
        val title: Int,
        val icon: Int,
        val checked: Boolean,
        val onItemSelected: () -> Unit
)
