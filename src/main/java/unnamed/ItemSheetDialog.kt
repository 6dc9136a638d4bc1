/*
 * Bottom sheet listing subclass-provided items; the adapter callback dismisses the sheet.
 */
package unnamed

abstract class ItemSheetDialog(
    titleId: Int? = null,
) : BaseModalBottomSheet(titleId) {

    override fun createAdapter() = ItemsAdapter(getItems()) {
        dismiss()
    }

    abstract fun getItems(): List<ItemIcon>
}
