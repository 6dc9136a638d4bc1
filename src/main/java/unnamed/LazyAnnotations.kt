/*
 * Annotations list computed on first use through the storage manager's lazy value, then used for
 * iteration and emptiness checks.
 */
package unnamed

open class LazyAnnotations(
    storageManager: StorageManager,
    compute: () -> List<AnnotationDescriptor>
) : Annotations {
    private val annotations by storageManager.createLazyValue(compute)

    override fun iterator() = annotations.iterator()
    override fun isEmpty() = annotations.isEmpty()
}
