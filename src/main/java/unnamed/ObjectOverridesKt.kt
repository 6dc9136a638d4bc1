/*
 * Tells whether a function descriptor declared in an interface matches a java.lang.Object member:
 * equals with one Object-typed parameter, or hashCode or toString with no parameters.
 */
package unnamed

private fun isObjectMember(descriptor: FunctionDescriptor): Boolean = when (descriptor.getName().asString()) {
    "equals" -> isEqualsWithObjectParam(descriptor)
    "hashCode", "toString" -> descriptor.valueParameters.isEmpty()
    else -> false
}

/**
 * Yields false when there is not exactly one parameter, or when any cast in the chain fails.
 */
private fun isEqualsWithObjectParam(descriptor: FunctionDescriptor): Boolean =
    ((descriptor.valueParameters.singleOrNull()?.type as? ContribNode)?.contribType as? KotlinClassData)?.fqName?.asString() == "java.lang.Object"

/**
 * Requires the containing class to be an interface, and only then checks the descriptor's kind and
 * signature.
 */
val DeclarationDescriptor.isObjectMemberFunction get() = containingClass.isInterface && this is FunctionDescriptor && isObjectMember(this)
