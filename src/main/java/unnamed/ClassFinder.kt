/*
 * A component that exposes a Java type resolver and a scope transformer. One shared default
 * config, built from the default transformer, is returned by every read of defaultValue.
 */
package unnamed

interface ClassFinder : Component {
    val javaTypeResolver: JavaTypeResolver
    val declaredScope: Transformer2

    companion object Defaults {
        internal val DEFAULT_VALUE = ClassFinderConfig(Transformer2.Default)
        val defaultValue: ClassFinderConfig
            get() = DEFAULT_VALUE
    }
}
