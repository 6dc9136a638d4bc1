/*
 * Turns a class key into a binary name: nested class segments joined by '$', prefixed by the
 * package unless it is the root package.
 */
package unnamed

public inline fun ClassIdKey.toJvmName(): String = toBinaryName()

public fun ClassIdKey.toBinaryName(): String {
    val className = relativeClassName.asString().replace('.', '$')
    return if (packageName.isRoot()) className else "${packageName}.$className"
}
