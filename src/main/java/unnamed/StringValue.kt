/*
 * Wraps a String, and toString quotes it, so abc prints as "abc".
 */
package unnamed

class StringValue(
    value: String,
) : ValueWrapper<String>(value) {

    override fun adapt(module: fs3): RenderableType = module.j().W()

    override fun toString(): String {
        return "\"$value\""
    }
}
