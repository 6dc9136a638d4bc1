/*
 * Resolves the primitive array type for its component kind from the given module's built-ins.
 */
package unnamed

class PrimitiveArrayTypeProvider(val componentType: PrimitiveKind) : (ModuleDescriptor) -> AbstractEntry {

    override fun invoke(module: ModuleDescriptor) = module.builtIns.getPrimitiveArrayKotlinType(componentType)
}
