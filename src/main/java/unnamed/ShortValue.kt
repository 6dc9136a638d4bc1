/*
 * Short constant typed by the module's built-ins; 5 prints as 5.toShort().
 */
package unnamed

class ShortValue(value: Short): ConstantValue<Short>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType = module.builtIns.shortType
    override fun toString() = "${value.toInt()}.toShort()"
}
