/*
 * Both functions read the entry's key as a Transformer; a key that is not a Transformer, or one
 * that is disabled, gives null or false.
 */
package unnamed

fun AbstractEntry.asVerifiedType(): Transformer? {
    return (key as? Transformer)?.takeIf { it.isEnabled() }
}
fun AbstractEntry.isVerifiedType(): Boolean {
    return (key as? Transformer)?.isEnabled() ?: false
}
