/*
 * Factory contract returning a per-field ValueWrapper or null; the nested no-op implementation
 * always returns null.
 */
package unnamed

interface FieldConverterFactory {
    fun createConverter(field: FieldInfo, descriptor: FieldDescriptor): ValueWrapper<*>?

    object NoOpConverterFactory : FieldConverterFactory {
        override fun createConverter(field: FieldInfo, descriptor: FieldDescriptor): ValueWrapper<*>? {
            return null
        }
    }
}
