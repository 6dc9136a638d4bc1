/*
 * Decides whether one declaration should match another, and the nested object accepts every pair.
 */
package unnamed

interface AdFilter {
    fun shouldMatch(what: Declaration, from: Declaration): Boolean

    object AcceptAllFilter : AdFilter {
        override fun shouldMatch(what: Declaration, from: Declaration): Boolean = true
    }
}
