/*
 * Wraps a UInt constant stored as Int, typed as UInt, or an error type when unresolved.
 */
package unnamed

class UIntValue(value: Int) : WrappedValue<Int>(value) {
    override fun adapt(module: ModuleDescriptor): Entry =
        module.findClassAcrossModuleDependencies(UnsignedClassIds.UINT)?.defaultType
            ?: createErrorType("Unsigned type UInt not found")

    override fun toString(): String = "${value}.toUInt()"
}
