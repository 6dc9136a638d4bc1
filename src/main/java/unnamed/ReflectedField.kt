package unnamed

import java.lang.reflect.Field

class ReflectedField(
        override val member: Field): ReflectedMember(), FieldInfo {

    override val isEnumConstant: Boolean
        get() = member.isEnumConstant

    /**
     * Reports false for every field, whatever its actual modifiers.
     */
    override val isStatic: Boolean
        get() = false

    override val type: TypeReference
        get() = TypeReference.create(member.genericType)
}
