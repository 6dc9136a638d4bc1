/*
 * A collection of MatchGroup entries that also allows indexed access through get.
 */
package unnamed

interface ItemCollection : Collection<MatchGroup> {
    operator fun get(index: Int): MatchGroup
}
