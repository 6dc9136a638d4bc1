/*
 * Holds one list row: a title resource, optional details, and an optional click action.
 */
package unnamed

data class ListItemData(
    val title: Int,
    val subtitle: String? = null,
    val icon: Int? = null,
    val tag: String? = null,
    val image: String? = null,
    val isEnabled: Boolean = true,
    val action: (() -> Unit)? = null
)
