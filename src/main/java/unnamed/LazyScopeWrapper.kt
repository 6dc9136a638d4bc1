package unnamed

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

internal class LazyScopeWrapper @JvmOverloads constructor(
    storageManager: StorageManager = LockBasedStorageManager.NO_LOCKS,
    getScope: () -> ClassScope
) : ScopeWrapper() {
    /**
     * The scope is computed on the first read of scope and reused afterwards. Any locking comes
     * from the storage manager passed in.
     */
    private val lazyScope = storageManager.createLazyValue {
        // Nested wrappers are unwrapped so the cached value is the underlying scope
        getScope().let { if (it is ScopeWrapper) it.unwrap() else it }
    }
    override val scope: ClassScope
        get() = lazyScope()
}
