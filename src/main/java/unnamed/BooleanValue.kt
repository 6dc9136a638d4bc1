/*
 * Wraps a Boolean constant whose type resolves to the module's built-in boolean type.
 */
package unnamed

class BooleanValue(value: Boolean) : ConstantValue<Boolean>(value) {
    override fun adapt(module: ModuleDescriptor): SimpleType = module.builtIns.booleanType
}
