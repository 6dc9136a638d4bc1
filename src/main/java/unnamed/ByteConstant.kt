/*
 * A constant byte value, typed as the built-in byte and printed as source, such as 5.toByte().
 */
package unnamed

class ByteConstant(value: Byte) : ConstantValue<Byte>(value) {
    override fun getType(module: ModuleDescriptor) = module.builtIns.byteType
    override fun toString() = "${value.toInt()}.toByte()"
}
