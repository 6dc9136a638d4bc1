package unnamed

/** The list operations logged locally and later sent to the server as songbook operations. */
enum class SyncOperation2 {
    POST_LIST, PUT_LIST, DELETE_LIST, SORT_SONGS, POST_SONG, PUT_SONG, DELETE_SONG, DELETE_SONGS;

    /** An operation on the list itself (or its order), which names no song. */
    fun isListOperation() = this == POST_LIST || this == PUT_LIST || this == DELETE_LIST || this == SORT_SONGS

    companion object {
        /** The operation a sync log names; null for an unknown name. */
        fun getMyListsPostOperation(operation: String?) = entries.firstOrNull { it.name == operation }
    }
}
