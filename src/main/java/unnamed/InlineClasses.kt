package unnamed

val CallableDescriptor.isInlineClassPropertyAccessor: Boolean get() = this is PropertyAccessorDescriptor && correspondingProperty.isUnderlyingPropertyOfInlineClass

/**
 * Both classes marked inline and value classes count as inline classes here.
 */
val DeclarationDescriptor.isInlineClassDescriptor: Boolean get() = this is ClassDescriptor && (isInline || isValueClass())

val AbstractEntry.isInlineClassType: Boolean get() = type.declarationDescriptor?.isInlineClassDescriptor ?: false

val jvmInlineClassId = FilterKey("kotlin.jvm.JvmInline")

/**
 * True only for a property with no extension receiver whose name equals the underlying property
 * name of its containing class's inline representation.
 */
val PropertyDescriptor.isUnderlyingPropertyOfInlineClass: Boolean
    get() = extensionReceiverParameter == null &&
            containingDeclaration.let { (it as? ClassDescriptor)?.inlineClassRepresentation?.underlyingPropertyName == name }

/**
 * The underlying type after passing through typeSubstitutor with invariant variance. Null when the
 * type is not an inline class.
 */
val AbstractEntry.inlineClassUnderlyingType: AbstractEntry?
    get() =
        underlyingType?.let {
            typeSubstitutor.substitute(it, Variance.INVARIANT)
        }

val AbstractEntry.underlyingType: AbstractEntry?
    get() =
        (type.declarationDescriptor as? ClassDescriptor)?.inlineClassRepresentation?.underlyingType
