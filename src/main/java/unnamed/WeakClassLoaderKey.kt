/*
 * Wraps a class loader as a key that compares by loader identity through a weak reference, with a
 * hash fixed at construction. A separate strong field can hold or drop the loader. Equality and
 * toString use only the weak reference.
 */
package unnamed

import java.lang.ref.WeakReference

class WeakClassLoaderKey(classLoader: ClassLoader) {
    val classLoaderRef: WeakReference<ClassLoader>
    val identityHash: Int
    @JvmField
    var classLoader: ClassLoader?

    init {
        this.classLoader = classLoader
        this.classLoaderRef = WeakReference<ClassLoader>(classLoader)
        // The hash is computed once so it stays the same after the loader is collected. Two keys
        // whose loaders are both collected compare equal, because both references return null.
        this.identityHash = System.identityHashCode(classLoader)
    }

    fun setClassLoader(loader: ClassLoader?) {
        // Clearing this strong field lets the loader be collected if nothing else holds it; the
        // weak reference, hash and equality do not change.
        classLoader = loader
    }

    override fun equals(other: Any?): Boolean {
        return other is WeakClassLoaderKey && this.classLoaderRef.get() === other.classLoaderRef.get()
    }

    override fun hashCode(): Int {
        return identityHash
    }

    override fun toString(): String {
        val loader = classLoaderRef.get()
        return if (loader != null) loader.toString() else "<null>"
    }
}
