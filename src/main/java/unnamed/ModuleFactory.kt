package unnamed

import java.lang.reflect.InvocationTargetException

/**
 * Factory for [ModuleInstance]s.
 */
interface ModuleFactory {

    /**
     * The name of this module factory.
     */
    val name: String

    /**
     * The priority of this module factory.
     */
    val priority: Int

    /**
     * Creates a [ModuleInstance].
     */
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Receives the full factory list; reflective creation may throw any of the exceptions listed
     * above.
     */
    fun create(allFactories: List<ModuleFactory>): ModuleInstance
}
