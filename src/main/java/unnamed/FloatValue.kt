/*
 * Float constant typed as the module's built-in float type.
 */
package unnamed

class FloatValue(value: Float) : ConstantValue<Float>(value) {
    override fun getType(module: ModuleDescriptor) = module.builtIns.floatType
    override fun toString() = "$value.toFloat()"
}
