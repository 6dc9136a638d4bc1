package unnamed

/**
 * Describes a match by range, groups and value; details builds a new wrapper on each read.
 */
interface Match {
    val range: IntRange
    val groups: List<String>

    fun next(): Match

    val options: ItemCollection
    val value: String
    val details: MatchDetails
        get() = MatchDetails(this)

    class  MatchDetails(val match: Match)
}
