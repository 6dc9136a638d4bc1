/*
 * Holds summary fields for one item. Equality and hashCode use only url, so two instances with the
 * same url but different ids, names or instruments are equal in sets and maps.
 */
package unnamed

class CifraSummary(
    val cifraID: Long,
    val name: String,
    val referenceUri: String,
    var instrument: InstrumentType,
    val url: String,
    val videoLesson: VideoLessonInfo?,
    val isVerified: Boolean
) {

    override fun equals(other: Any?): Boolean {

        if (other == null || other !is CifraSummary) {
            return false
        }

        return (url == (other as CifraSummary).url)
    }

    // Igualdade depende só da url, então o hash também
    override fun hashCode() : Int{
        return url.hashCode()
    }

    /**
     * The string leaves out videoLesson and isVerified.
     */
    override fun toString(): String {
        return "cifraId: $cifraID" +
                " name: $name" +
                " referenceUri: $referenceUri" +
                " instrument: $instrument" +
                " url: $url"
    }
}
