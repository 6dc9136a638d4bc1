/*
 * Merges collections into ordered sets and drops null or empty class scopes.
 */
package unnamed

fun <T> mergeCollections(col: Collection<T>?, collection: Collection<T>): Collection<T>? {
    if (collection.isEmpty()) {
        return col
    }

    if (col == null) {
        return collection
    }

    // A LinkedHashSet col is changed in place; any other col is copied, so [a, b] plus [b, c]
    // gives {a, b, c}.
    if (col is LinkedHashSet) {
        col.addAll(collection)
        return col
    }

    val tempCol = LinkedHashSet(col)
    tempCol.addAll(collection)
    return tempCol
}

fun filterScopes(scopes : Iterable<ClassScope?>): CompactList<ClassScope>{
    val result  = CompactList<ClassScope>()
    for(scope in scopes){
        if (scope != null && scope !== ClassScope.EmptyScope) result.add(scope)
    }
    return result
}
