package unnamed

/** The name typed in the new/rename list dialog, and the id of the list once created. */
data class ListNameState(val name: String = "", val id: Long? = null)
