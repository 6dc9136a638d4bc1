/*
 * Static check callable from Java that returns true exactly when isPlayable is true for the entry.
 */
package unnamed

object TypeCheckUtils {

    @JvmStatic
    fun isSpecialType(type: AbstractEntry): Boolean {
        return type.isPlayable()
    }
}
