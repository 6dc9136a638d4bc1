/*
 * Combines a list of types into one Key, short-cutting empty, single, error and special flexible
 * cases before building the intersection from the collected simple types.
 */
package unnamed

/**
 * An empty list throws IllegalStateException. A single type is returned unchanged, without any of
 * the checks below.
 */
fun intersectTypes(types: List<Key>): Key = when (types.size) {
    0 -> error("Expected some types")
    1 -> types.single()
    else -> {
        var hasErrorType = false
        var hasFlexibleType = false
        val simpleTypes = types.map { type ->
            hasErrorType = hasErrorType || m33.a(type)
            when (type) {
                is to5 -> type
                is fv1 -> {
                    // Because map is inline, this return leaves intersectTypes itself, so the
                    // first type for which gg1.a holds becomes the result.
                    if (gg1.a(type)) return type

                    hasFlexibleType = true
                    type.Q0()
                }
            }
        }

        when {
            // The error check runs first, so any error type decides the result even if flexible
            // types were also seen.
            hasErrorType -> sk1.j("Intersection of error types: $types")
            !hasFlexibleType -> vd6.c(simpleTypes)
            else -> {
                l33.d(
                    vd6.c(simpleTypes),
                    vd6.c(
                        types.map { kv1.d(it) }
                    )
                )
            }
        }
    }
}
