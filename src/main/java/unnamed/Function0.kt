/*
 * Declares a zero-argument function type whose invoke call returns R.
 */
package unnamed

public abstract interface Function0<R : Any?> : Function<R> {
    public abstract operator fun invoke(): R
}
