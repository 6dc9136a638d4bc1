/*
 * Wraps a RenderableType with annotations that carry over when replaceDelegate swaps the delegate.
 */
package unnamed

internal class AnnotatedDelegate(delegate: RenderableType, override val annotations: Annotations) :
    DelegatingType(delegate) {

    override fun replaceDelegate(delegate: RenderableType): AnnotatedDelegate =
        AnnotatedDelegate(delegate, annotations)
}
