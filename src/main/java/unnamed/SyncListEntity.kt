package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of `sync_list_in_progress`: a `sync_list` row taken by the sync run `syncId`. */
@Entity(tableName = "sync_list_in_progress")
class SyncListEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var id: Long?,
    @ColumnInfo(name = "idlistAPI") var idListApi: String?,
    @ColumnInfo(name = "idListDb") var idListDb: String?,
    @ColumnInfo(name = "type") var type: String?,
    @ColumnInfo(name = "timestamp") var timestamp: Long?,
    @ColumnInfo(name = "syncId") var syncId: String?,
)
