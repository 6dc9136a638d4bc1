/*
 * Room entity for the sync_log table that records an operation together with its list, song and
 * chord details such as tone, capo and tuning. Every field is nullable and mutable. When no
 * timestamp is given, the current time is filled in at construction.
 */
package unnamed

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "sync_log")
class SyncLog2(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "idLocal")
    @NonNull var localId: Long?,

    @ColumnInfo(name = "id")
    var apiId: String?,

    @ColumnInfo(name = "idlist")
    var idList: String?,

    @ColumnInfo(name = "songId")
    var songId: String?,

    @ColumnInfo(name = "operation")
    var operation: String?,

    @ColumnInfo(name = "timestamp")
    var timestamp: Date?,

    @ColumnInfo(name = "cifraId")
    var cifraId : String?,

    @ColumnInfo(name = "type")
    var type: String?,

    @ColumnInfo(name = "listType")
    var listType: String?,

    @ColumnInfo(name = "public")
    @get:JvmName("getIsPublic") var isPublic: String?,

    @ColumnInfo(name = "songFromListId")
    var songFromListId: String?,

    @ColumnInfo(name = "name")
    var name: String?,

    @ColumnInfo(name = "tone")
    var tone: String?,

    @ColumnInfo(name = "capo")
    var capo: Int?,

    @ColumnInfo(name = "tuning")
    var tuning: String?,

    @ColumnInfo(name = "uuid")
    var uuid: String?
) {

    /**
     * This runs for every construction, including rows Room reads back, so a null timestamp always
     * becomes the current time.
     */
    init {
        if (timestamp == null) timestamp = Date(System.currentTimeMillis())
    }
}
