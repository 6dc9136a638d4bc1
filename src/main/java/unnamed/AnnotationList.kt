/*
 * Wraps a list of AnnotationEntry as an AnnotationSet, passing iteration, emptiness and text to
 * that list.
 */
package unnamed

class AnnotationList(annotations: List<AnnotationEntry>) : AnnotationSet {
    val items: List<AnnotationEntry> = annotations

    override operator fun iterator() = items.iterator()
    override val isEmpty: Boolean get() = items.isEmpty()
    override fun toString(): String = items.toString()
}
