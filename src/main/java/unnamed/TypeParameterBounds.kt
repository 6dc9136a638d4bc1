/*
 * A ContribType that also exposes its upper bounds as a collection of ContribNode values.
 */
package unnamed

interface TypeParameterBounds : ContribType {
    val upperBounds: Collection<ContribNode>
}
