package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of `sync_list`: a list whose changes wait to be sent to the server. */
@Entity(tableName = "sync_list")
class SongEntity2(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var idSyncList: Long?,
    @ColumnInfo(name = "idlistAPI") var idlistAPI: String?,
    @ColumnInfo(name = "idListDb") var idListDb: String?,
    @ColumnInfo(name = "type") var type: String?,
    @ColumnInfo(name = "timestamp") var timestamp: Long?,
)
