/*
 * Resolver keeping its resolvers and a storage-managed, non-null-valued cache from ClassDescriptor
 * to SimpleType.
 */
package unnamed

class SamWithReceiverResolverIndex(
    storageManager: StorageManager,
    private val samWithReceiverResolvers: Iterable<Any>
) : SamWithReceiverResolver {
    private val cache = storageManager.createCacheWithNotNullValues<ClassDescriptor, SimpleType>()
}
