/*
 * Holds four edge inset values that can be changed after creation. Each edge is backed by its own
 * Compose state holder, so composable code reading left, top, right or bottom recomposes when the
 * matching setter changes it.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class MutableInsets(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0
) : Insets2 {

    /**
     * Separate holders per edge let a change to one side notify only readers of that side.
     */
    private val leftState = mutableStateOf(left)
    private val topState = mutableStateOf(top)
    private val rightState = mutableStateOf(right)
    private val bottomState = mutableStateOf(bottom)

    fun setLeft(value: Int) {
        leftState.value = value
    }
    fun setTop(value: Int) {
        topState.value = value
    }
    fun setRight(value: Int) {
        rightState.value = value
    }
    fun setBottom(value: Int) {
        bottomState.value = value
    }

    /**
     * Performs four separate writes, so each edge's readers see it drop to zero independently.
     */
    fun reset() {
        setLeft(0)
        setTop(0)
        setRight(0)
        setBottom(0)
    }

    override val left: Int
        get() = leftState.value
    override val top: Int
        get() = topState.value
    override val right: Int
        get() = rightState.value
    override val bottom: Int
        get() = bottomState.value
}
