/*
 * Immutable songbook description where visibility, creation date, timestamp and both ids may be
 * null.
 */
package unnamed

import java.util.Date

data class Songbook(
    val name: String,
    val type: ListType,
    val isPublic: Boolean?,
    val order: Int,
    val createdAt: Date?,
    val masterTimeStamp: Long?,
    val dbId: Long?,
    val apiId: Long?
) {
}
