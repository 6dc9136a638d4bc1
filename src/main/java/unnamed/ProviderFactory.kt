/*
 * Single-method factory that turns KotlinClassData into a ClassDescriptor.
 */
package unnamed

interface ProviderFactory {
    fun create(classData: KotlinClassData): ClassDescriptor
}
