package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The "response" part of a search: the songs found.
 */
class SearchResultApiV2Entity(
    @SerializedName("docs") val songs: ArrayList<SearchItem> = ArrayList()
)
