package unnamed

/**
 * Interface representing a functional type that takes a single argument and returns a value.
 *
 * @param P The type of the argument accepted by this function.
 * @param R The type of the value returned by this function.
 */
interface ParamFunction<P, R> : (P) -> R
