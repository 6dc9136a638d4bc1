package unnamed

class DoubleValue(value: Double) : ValueWrapper<Double>(value) {
    override fun adapt(module: ModuleDescriptor): RenderableType = module.builtIns.doubleType
    override fun toString() = "$value.toDouble()"
}
