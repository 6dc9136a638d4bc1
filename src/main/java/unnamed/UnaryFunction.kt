package unnamed

/**
 * A function that takes one argument of type [P1] and returns [R].
 */
public interface UnaryFunction<P1, R> : Function<R> {

    /**
     * The operator form lets an instance be called as f(p1).
     */
    public operator fun invoke(p1: P1): R
}
