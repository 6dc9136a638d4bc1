/*
 * Gson serializes both private fields under the keys uuid and operation.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class OperationRequest(
    @SerializedName("uuid")
    private val uuid: String?,
    @SerializedName("operation")
    private val operation: String
)
