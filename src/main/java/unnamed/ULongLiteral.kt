/*
 * Wraps a Long as an unsigned literal, typed as the ULong class found in the module's
 * dependencies, or an error type when absent.
 */
package unnamed

class ULongLiteral(
    value: Long
) : WrappedValue<Long>(value) {

    override fun adapt(module: ModuleDescriptor): AbstractEntry {
        val uLongClass = module.findClassAcrossModuleDependencies(
            UnsignedClassIds.uLong
        )

        return uLongClass?.defaultType ?: ErrorUtils.createErrorType("Unsigned type ULong not found")
    }

    override fun toString(): String = "$value.toULong()"
}
