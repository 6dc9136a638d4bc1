package unnamed

/** The list operations logged locally and later sent to the server as songbook operations. */
enum class SyncOperation2 {
    POST_LIST, PUT_LIST, DELETE_LIST, SORT_SONGS, POST_SONG, PUT_SONG, DELETE_SONG, DELETE_SONGS;

    companion object {
        /** The operation a sync log names; null for an unknown name. */
        fun getMyListsPostOperation(operation: String?) = entries.firstOrNull { it.name == operation }
    }
}
