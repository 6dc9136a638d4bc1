/*
 * Lets Provider and Producer back delegated properties; each read calls invoke again.
 */
package unnamed

public operator fun <T> Provider<out T>.getValue(thisRef: Any?, p: PropertyBase<*>): T = invoke()

public operator fun <T> Producer<out T>.getValue(thisRef: Any?, p: PropertyBase<*>): T = invoke()
