/*
 * Turns an AbstractEntry into another entry or null, and reports enablement.
 */
package unnamed

interface Transformer {

    fun transform(entry: AbstractEntry): AbstractEntry?

    fun isEnabled(): Boolean
}
