package unnamed

/**
 * The kinds of list: the user's own lists (COMMON) and the fixed lists the app keeps for each user.
 * idLocal is the `type` column of the `list` table, idAPI the list type on the server, order the
 * place of a fixed list among the lists.
 */
enum class ListType(val idLocal: Int, val idAPI: String, val order: Int) {
    FAVORITE(1, "favorite", 1),
    COMMON(2, "common", 0),
    MOST_RECENT(3, "recent", 2),
    SEARCH_RECENT(4, "search_recent", 3),
    CAN_PLAY(5, "can_play", 4),
    CANT_PLAY(6, "cant_play", 5);

    companion object {
        /** The fixed lists, which every user has one of. */
        @JvmStatic
        fun getAll(): List<ListType> = entries.filter { it != COMMON }

        /** The list type of the server's kind name. */
        @JvmStatic
        fun fromType(type: String): ListType = entries.first { it.idAPI == type }

        @JvmStatic
        fun getListTypeByIdLocal(idLocal: Int?): ListType? = entries.firstOrNull { it.idLocal == idLocal }
    }
}
