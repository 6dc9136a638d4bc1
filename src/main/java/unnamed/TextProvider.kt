/*
 * Exposes one nullable piece of text for implementers to supply.
 */
package unnamed

interface TextProvider {
    val text: String?
}
