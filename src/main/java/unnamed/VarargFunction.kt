package unnamed

/**
 * Arguments are untyped. R is covariant, so this may stand in for a wider result type.
 */
public interface VarargFunction<out R> : Invocable<R>, Callable<R> {
    /**
     * Calls this function with the given [args] and returns the result.
     */
    public operator fun invoke(vararg args: Any?): R
}
