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
    @NonNull var id: Long?,

    @ColumnInfo(name = "id")
    var idApi: String?,

    @ColumnInfo(name = "idlist")
    var idlist: String?,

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
    var publicColumn: String?,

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

    init {
        Date(System.currentTimeMillis())
    }
}
