/*
 * Renders a type for debugging as bracketed annotations, then the constructor, then any type
 * arguments in angle brackets, then "?" when nullable. Subclasses must return this type from
 * withNullability and withAnnotations.
 */
package unnamed

abstract class RenderableType : BaseType(), TypeMarker, TypeArgumentsMarker {
    override fun toString(): String {
        return buildString {
            for (annotation in annotations) {
                append('[')
                append(TypeRenderer.DEBUG.renderAnnotation(annotation))
                append(']')
                append(' ')
            }
            append(constructor)
            if (arguments.isNotEmpty()) {
                arguments.joinTo(this, separator = ", ", prefix = "<", postfix = ">")
                }
            if (isMarkedNullable) append("?")
            }
        }

    abstract override fun withNullability(nullable: Boolean): RenderableType
    abstract override fun withAnnotations(annotations:Annotations): RenderableType
}
