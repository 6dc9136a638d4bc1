/*
 * Base for sync operations whose operation name and timestamp Gson writes under the keys
 * "operation" and "timestamp".
 */
package unnamed

import com.google.gson.annotations.SerializedName

sealed class SyncOperation(
    @field:SerializedName("operation") private val operation: String,
    @field:SerializedName("timestamp") private val timestamp: String
)
