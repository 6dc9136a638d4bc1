/*
 * Sync operation "POST_LIST" carrying a list name and public flag as Gson-named fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class PostList (
        timestamp: String,
        @SerializedName("name") private val name: String,
        @SerializedName("public") private val isPublic: Boolean
) : SyncOperation("POST_LIST", timestamp)
