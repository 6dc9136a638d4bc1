/*
 * A LockFreeNode that is also invocable with a Throwable; subclasses supply invoke.
 */
package unnamed

internal abstract class ThrowableCallback : LockFreeNode(), Function1<Throwable, Unit> {
    abstract override fun invoke(throwable: Throwable)
}
