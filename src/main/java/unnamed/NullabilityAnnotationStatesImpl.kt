/*
 * Resolves a state for each FilterKey against the map through a memoized function, so repeated
 * lookups of a key reuse the result.
 */
package unnamed

class NullabilityAnnotationStatesImpl<T : Any>(val states: Map<FilterKey, T>) : NullabilityAnnotationStates<T> {
    private val storageManager = LockStorageManager("Java nullability annotation states")
    private val statesByFqName = storageManager.createMemoizedFunction<FilterKey, T> { fqName ->
        fqName.resolveState(states)
    }

    override operator fun get(fqName: FilterKey): T? = statesByFqName(fqName)
}
