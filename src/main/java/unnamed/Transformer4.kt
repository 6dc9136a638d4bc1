/*
 * Base for one-step transforms, where apply only forwards params to transform.
 */
package unnamed

abstract class Transformer4<P, R> {
    fun apply(params: P): R {
        return transform(params)
    }

    abstract fun transform(params: P): R
}
