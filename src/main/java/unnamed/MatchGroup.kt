/*
 * Data class pairing a string with an IntRange; equality compares both.
 */
package unnamed

data class MatchGroup(
    public val value: String,
    public val range: IntRange,
) {
}
