/*
 * Annotation argument wrapping one enum constant.
 */
package unnamed

class EnumEntryValue(name: SpecialSignature?, private val enumValue: Enum<*>) : AnnotationArgument(
    name
), EnumValueSource {

    override val classId: ClassIdKey
        get() {
            val enumJavaClass = enumValue.javaClass
            // A constant with its own body is an anonymous subclass whose class is not an enum, so
            // the enclosing enum class is used instead.
            return (if(enumJavaClass.isEnum) enumJavaClass else enumJavaClass.enclosingClass).classIdOf()
        }
    override val entryName: SpecialSignature
        get() = SpecialSignature.identifier(enumValue.name)
}
