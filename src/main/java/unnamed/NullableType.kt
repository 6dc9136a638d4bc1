/*
 * Two Key extensions: the public one delegates to the internal one, which returns
 * approximateFlexibleType().
 */
package unnamed

fun Key.toNotNullType(): Key {
    return toNotNullTypeInternal()
}
fun Key.toNotNullTypeInternal(): Key {
    return approximateFlexibleType()
}
