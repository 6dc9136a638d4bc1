/*
 * Wraps a Byte as an unsigned constant whose type resolves to the module's UByte class, else an
 * error type.
 */
package unnamed

public class UByteValue(value: Byte) : WrappedValue<Byte>(value) {
    override public fun adapt(module: ModuleDescriptor): KotlinType {
        return module.findClass(ClassIds.UBYTE)?.defaultType() ?: ErrorUtils.createErrorType("Unsigned type UByte not found")
    }

    override fun toString(): String = "$value.toUByte()"
}
