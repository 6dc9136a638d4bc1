/*
 * Wraps an annotation argument's runtime value in an argument type picked by the value's kind:
 * enum entry, annotation, array, class or, failing all of these, constant.
 */
package unnamed

abstract class AnnotationArgument(override val name: Name) : NamedArgument {

    internal companion object {
        fun create(value: Any, name: Name): AnnotationArgument {
            val klass = value::class.java
            return when {
                // The enum test runs first, so a value that passes it never reaches the constant
                // case.
                isEnumClass(klass) -> EnumEntryValue(name, value as Enum<*>)
                value is Annotation -> AnnotationValue(name, value)
                value is Array<*> -> ArrayValue(name, value)
                value is Class<*> -> KClassValue(name, value)
                else -> ConstantValueState(name, value)
            }
        }
    }
}
