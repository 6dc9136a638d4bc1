/*
 * Builds a path string from parallel scope arrays, starting with $ and reading the first stackSize
 * entries.
 */
package unnamed

object JsonPathBuilder {

    fun buildPath(
        stackSize: Int,
        stack: IntArray,
        pathNames: Array<String?>,
        pathIndices: IntArray,
    ): String = buildString {
        append('$')
        for (i in 0 until stackSize) {
            // Codes 1-2 add [index] and 3-5 add .name (only the dot when the name is null); e.g.
            // [1,3] gives $[0].a.
            when (stack[i]) {
                // array scopes
                1, 2 -> {
                    append('[')
                    append(pathIndices[i])
                    append(']')
                }
                // object scopes
                3, 4, 5 -> {
                    append('.')
                    pathNames[i]?.let { append(it) }
                }
            }
        }
    }
}
