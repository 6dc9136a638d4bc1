/*
 * Holds a search result mapped by Gson: the "docs" array becomes items and "numFound" becomes
 * totalItems. Two responses are equal when both fields match.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class SearchSongResponse {
  @SerializedName("docs")
  var items: List<SearchSongDto>? = null
    /**
     * Only reflection-based mapping sets it; it stays null when the JSON has no "docs" key.
     */
    private set

  @SerializedName("numFound")
  private var totalItems: Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SearchSongResponse) return false

    if (items != other.items) return false
    if (totalItems != other.totalItems) return false

    return true
  }

  override fun hashCode(): Int {
    var result = items?.hashCode() ?: 0
    // Combines both fields; for example, null items and totalItems 5 give 31*0+5 = 5.
    result = 31 * result + totalItems
    return result
  }

  override fun toString(): String {
    return "SearchSongResponseDto(items=$items, totalItems=$totalItems)"
  }
}
