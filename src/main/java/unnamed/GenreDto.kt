/*
 * Gson-mapped genre record that converts to a Genre and compares by all four fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class GenreDto {
    @SerializedName("id")
    private var id: Int = 0

    @SerializedName("name")
    private var name: String? = null

    @SerializedName("url")
    private var url: String? = null

    @SerializedName("hits")
    private var hits: Long = 0

    /**
     * hits is not passed on, so two DTOs that differ only in hits build a Genre from the same
     * arguments.
     */
    fun toGenre(): Genre {
        return Genre(id, name, url)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenreDto) return false
        return id == other.id &&
            name == other.name &&
            url == other.url &&
            hits == other.hits
    }

    /**
     * A null name or url adds 0; e.g. id 1, both null, hits 0 gives 31, then 961, then 29791.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + hits.hashCode()
        return result
    }

    override fun toString(): String {
        return "GenreDto(id=$id, name=$name, url=$url, hits=$hits)"
    }
}
