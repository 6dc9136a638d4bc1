/*
 * Wraps an ArtistInfo together with an optional parsed color and an optional callback, and
 * compares instances on all three fields.
 */
package unnamed

class ArtistItemModel(
    var model: ArtistInfo,
    var color: Int? = null,
    var listener: (() -> Unit)? = null
) {

    fun applyColorFromModel(colorHelper: ColorHelper) {
        // The color stays unchanged when the images, their color string or an empty string is
        // found, so only a non-empty value is parsed.
        model.images?.color?.let {
            if (it.isNotEmpty()) {
                color = colorHelper.parseColor(it)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArtistItemModel) return false

        if (model != other.model) return false
        if (color != other.color) return false
        if (listener != other.listener) return false

        return true
    }

    override fun hashCode(): Int {
        var result = model.hashCode()
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (listener?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ArtistItemModel(model=$model, color=$color, listener=$listener)"
    }
}
