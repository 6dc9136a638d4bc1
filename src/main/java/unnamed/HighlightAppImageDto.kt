/*
 * Converts a serialized image entry into a domain HighlightAppImage; equality depends only on the
 * image key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class HighlightAppImageDto(
    @SerializedName("x3") private var imageKey: String = ""
) : HighlightAppBaseDto() {

    fun toDomain(): HighlightAppImage {
        return HighlightAppImage(x1, x2, imageKey)
    }


    /**
     * x1 and x2 are ignored, so two objects with the same key are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HighlightAppImageDto) return false

        if (imageKey != other.imageKey) return false

        return true
    }

    override fun hashCode(): Int {
        return imageKey.hashCode()
    }

    override fun toString(): String {
        return "HighlightAppImageDto(x3=$imageKey)"
    }
}
