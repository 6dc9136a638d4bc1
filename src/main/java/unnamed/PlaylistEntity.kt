package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/** A row of `sync_log_in_progress`: a `sync_log` operation taken by a running sync. */
@Entity(tableName = "sync_log_in_progress")
class PlaylistEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "idLocal") var idLocal: Long?,
    @ColumnInfo(name = "id") var id: String?,
    @ColumnInfo(name = "idlist") var idlist: String?,
    @ColumnInfo(name = "songId") var songId: String?,
    @ColumnInfo(name = "operation") var operation: String?,
    @ColumnInfo(name = "timestamp") var timestamp: Date?,
    @ColumnInfo(name = "cifraId") var cifraId: String?,
    @ColumnInfo(name = "type") var type: String?,
    @ColumnInfo(name = "listType") var listType: String?,
    @ColumnInfo(name = "public") var public: String?,
    @ColumnInfo(name = "songFromListId") var songFromListId: String?,
    @ColumnInfo(name = "name") var name: String?,
    @ColumnInfo(name = "tone") var tone: String?,
    @ColumnInfo(name = "capo") var capo: Int?,
    @ColumnInfo(name = "tuning") var tuning: String?,
    @ColumnInfo(name = "uuid") var uuid: String?,
)
