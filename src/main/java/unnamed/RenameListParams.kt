package unnamed

data class RenameListParams(val listId: Long, val name: String)
