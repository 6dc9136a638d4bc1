package unnamed

/**
 * Groups the genres shown under one TabFilter type.
 */
data class GenresSection(
    val type: TabFilter,
    val items: List<Genre>
)
