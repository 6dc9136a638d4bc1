/*
 * Names the apps content can be shared to. Each constant's text form is its lowercase key, and
 * fromString matches against that key.
 */
package unnamed

enum class ShareTarget(private val targetApp: String) {
    FACEBOOK("facebook"),
    INSTAGRAM("instagram");

    companion object {
        // falls back to FACEBOOK when no target matches
        @JvmStatic
        fun fromString(stringValue: String?): ShareTarget {
            for (target in entries) {
                // This compares the lowercase key, not the enum name, and is case sensitive, so
                // "INSTAGRAM" or null resolves to FACEBOOK.
                if (target.toString() == stringValue) {
                    return target
                }
            }
            return FACEBOOK
        }
    }

    override fun toString(): String {
        return targetApp
    }
}
