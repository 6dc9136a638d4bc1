/*
 * Base Java scope that reports no owner class and adds no fields. It builds each method signature
 * straight from the given return type, value parameters and type parameters, passing null, false
 * and an empty list for the other values.
 */
package unnamed

public abstract class JavaMethodsScope(c: LazyJavaResolverContext) : BaseJavaScope(c) {
    public override val ownerClass: JavaClass?
        get() = null

    public override fun resolveMethodSignature(
        method: JavaMethod,
        methodTypeParameters: List<TypeParameterMarker>,
        returnType: AbstractEntry,
        valueParameters: List<ValueParameter>
    ): MethodSignatureData {
        return MethodSignatureData(
            returnType, null, valueParameters, methodTypeParameters, false, emptyList()
        )
    }

    public override fun collectFields(name: Name, result: MutableCollection<FieldDescriptor>) {
    }
}
