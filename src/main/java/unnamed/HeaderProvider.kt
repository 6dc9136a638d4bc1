/*
 * A single-method interface that supplies a header map, which may be null.
 */
package unnamed

fun interface HeaderProvider {
    fun getHeaders(): Map<String, String>?
}
