/*
 * Declares loaders that turn serialized declaration messages into annotation values of type A,
 * returning a list for each kind of declaration, plus one value of type C for a type inside a
 * field. Most take the enclosing ProtoContainer; the property and extension-receiver loaders take
 * a StringResolver instead.
 */
package unnamed

interface AnnotationLoader<A : Any, C : Any> {

    fun loadClassAnnotations(
        container: ProtoContainer,
        proto: Message2,
        kind: AnnotatedCallableKind
    ): List<A>

    /**
     * Receives the parameter's position as well as the parameter itself, alongside the owning
     * callable's message and kind.
     */
    fun loadValueParameterAnnotations(
        container: ProtoContainer,
        proto: Message2,
        kind: AnnotatedCallableKind,
        parameterIndex: Int,
        valueParameter: ValueParameter
    ): List<A>

    fun loadPropertyAnnotations(
        property: Property,
        nameResolver: StringResolver
    ): List<A>

    fun loadCallableAnnotations(
        container: ProtoContainer,
        proto: Message2,
        kind: AnnotatedCallableKind
    ): List<A>
    fun loadExtensionReceiverAnnotations(
        proto: ExtensionReceiver,
        nameResolver: StringResolver
    ): List<A>

    fun loadEnumEntryAnnotations(
        container: ProtoContainer,
        proto: EnumEntry
    ): List<A>

    fun loadPropertyDelegateAnnotations(
        container: ProtoContainer,
        proto: FieldProto
    ): List<A>

    fun loadTypeAliasAnnotations(
        container: ProtoContainer.Class
    ): List<A>

    fun loadFieldAnnotations(
        container: ProtoContainer,
        field: FieldProto
    ): List<A>

    fun loadTypeAnnotation(
        container: ProtoContainer,
        field: FieldProto,
        type: AbstractEntry
    ): C
}
