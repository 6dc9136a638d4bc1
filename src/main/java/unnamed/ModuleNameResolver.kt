/*
 * Looks up the Java module name of a continuation's class through reflection. The needed Method
 * objects are found once and cached, or a fallback marker is cached if the lookup fails.
 */
package unnamed

import java.lang.reflect.Method

/**
 * Resolve o nome do módulo Java da classe de uma continuation via reflection,
 * guardando os métodos encontrados em cache.
 */
object ModuleNameResolver {

    /**
     * Null until the first resolution; after that it holds the resolved methods or FALLBACK, so
     * later calls skip the lookup.
     */
    private var cachedAccessors: ModuleAccessors? = null
    private val FALLBACK = ModuleAccessors(null, null, null)

    private class ModuleAccessors(
        val getModuleMethod: Method?,
        val getDescriptorMethod: Method?,
        val nameMethod: Method?
    )

    private fun resolveAccessors(continuation: BaseContinuation): ModuleAccessors {
        return try {
            val getModule = Class::class.java.getDeclaredMethod("getModule")
            val moduleClass = continuation::class.java.classLoader.loadClass("java.lang.Module")
            val getDescriptor = moduleClass.getDeclaredMethod("getDescriptor")
            val descriptorClass = continuation::class.java.classLoader.loadClass("java.lang.module.ModuleDescriptor")
            val getName = descriptorClass.getDeclaredMethod("name")

            ModuleAccessors(getModule, getDescriptor, getName).also {
                cachedAccessors = it
            }
        } catch (e: Exception) {
            FALLBACK.also {
                cachedAccessors = it
            }
        }
    }

    fun getModuleName(continuation: BaseContinuation): String? {
        val accessors = cachedAccessors ?: resolveAccessors(continuation)

        // This is an identity check against the shared FALLBACK instance, not a test of its null
        // fields.
        if (accessors === FALLBACK) return null

        val module = accessors.getModuleMethod?.invoke(continuation::class.java) ?: return null
        val descriptor = accessors.getDescriptorMethod?.invoke(module) ?: return null
        return accessors.nameMethod?.invoke(descriptor) as? String
    }
}
