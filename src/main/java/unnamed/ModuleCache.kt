/*
 * Caches one KotlinModule per class loader. Each module is held through a WeakReference, so it can
 * be collected, and entries whose module is gone are removed and replaced.
 */
package unnamed

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

private val moduleCache: ConcurrentMap<WeakClassLoaderKey, WeakReference<KotlinModule>> = ConcurrentHashMap()

fun Class<*>.getOrCreateModule(): KotlinModule {
	val loader = resolveClassLoader()
	val moduleKey = WeakClassLoaderKey(loader)
	
	moduleCache[moduleKey]?.let {
		it.get()?.let { module -> return module } ?: moduleCache.remove(moduleKey, it)
	}
	
	val newModule = KotlinModule.create(loader)
	
	try {
		while (true) {
			// This loop handles races. If another thread already stored a live module, that module
			// is returned; a cleared entry is removed and the insert is tried again.
			val weakRef = moduleCache.putIfAbsent(moduleKey, WeakReference(newModule)) ?: return newModule
			
			weakRef.get()?.let { module -> return module } ?: moduleCache.remove(moduleKey, weakRef)
		}
	} finally {
		// Drops the key's loader reference on every return path.
		moduleKey.setClassLoader(null)
	}
}
