/*
 * A functional interface that maps a computed type to another for a given class key;
 * IdentityTransformer returns the computed type unchanged.
 */
package unnamed

fun interface TypeAttributeTransformer {
    fun transform(classId: ClassIdKey, computedType: RenderableType): RenderableType
    object IdentityTransformer : TypeAttributeTransformer {
        override fun transform(classId: ClassIdKey, computedType: RenderableType): RenderableType {
            return computedType
        }
    }
}
