/*
 * Subclasses supply the three values, and toString prints them, for example
 * SnapperLayoutItemInfo(index=2, offset=40, size=100).
 */
package unnamed

/**
 * A visual item you can snap to.
 */
abstract class SnapperLayoutItemInfo {
    abstract val index: Int
    abstract val offset: Int
    abstract val size: Int

    override fun toString(): String {
        return "SnapperLayoutItemInfo(" +
                "index=$index, " +
                "offset=$offset, " +
                "size=$size" +
                ")"
    }
}
