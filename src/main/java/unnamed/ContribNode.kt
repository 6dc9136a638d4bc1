/*
 * Contract for a titled ContribItem that carries a type, an enabled flag and child items.
 */
package unnamed

interface ContribNode : ContribItem {
    val title: String
    val subtitle: String
    val contribType: ContribType
    val isEnabled: Boolean
    val children: List<ContribItem>
}
