/*
 * Functional interface supplying an optional RenderableType; NullProvider always supplies null.
 */
package unnamed

fun interface Provider3 {
    fun getValue(): RenderableType?

    object NullProvider : Provider3 {
        override fun getValue(): RenderableType? = null
    }
}
