/*
 * Wraps a reflection Type so that references compare and hash by that Type alone. Factory.create
 * picks a subclass from the shape of the Type.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * Util class that keeps reference to a [Type].
 */
abstract class TypeReference : TypeElement {
    abstract val type: Type

    override fun equals(other: Any?): Boolean {
        // The subclass is ignored here, so any two TypeReferences with equal types are equal.
        return other is TypeReference && type == other.type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return this::class.java.name + ": " + type
    }

    companion object Factory {
        fun create(type: Type): TypeReference {
            // Both generic arrays and array classes become ArrayTypeReference. Anything that is
            // not primitive, an array or a wildcard, such as String::class.java or a
            // ParameterizedType, becomes ClassTypeReference.
            return when {
                type is Class<*> && type.isPrimitive -> PrimitiveTypeReference(type)
                type is GenericArrayType || (type is Class<*> && type.isArray) -> ArrayTypeReference(type)
                type is WildcardType -> WildcardTypeReference(type)
                else -> ClassTypeReference(type)
            }
        }
    }
}
