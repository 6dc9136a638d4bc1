/*
 * Adapts a java.lang.reflect.Field to FieldInfo, reading enum, static and type details from the
 * field on each access.
 */
package unnamed

import java.lang.reflect.Field
import java.lang.reflect.Modifier

class ReflectedField(
        override val member: Field): ReflectedMember(), FieldInfo {

    override val isEnumConstant: Boolean
        get() = member.isEnumConstant

    /**
     * Reports whether the field carries the static modifier.
     */
    override val isStatic: Boolean
        get() = Modifier.isStatic(member.modifiers)

    /**
     * genericType keeps type arguments, so a List<String> field is not reduced to List.
     */
    override val type: TypeReference
        get() = TypeReference.create(member.genericType)
}
