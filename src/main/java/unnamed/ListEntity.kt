package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/** A row of `list`: a user list, or one of the fixed lists (favourites, recents...) by type. */
@Entity(tableName = "list")
class ListEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") var id: Long?,
    @ColumnInfo(name = "name") var name: String?,
    @ColumnInfo(name = "type") var type: Int,
    @ColumnInfo(name = "list_order") var listOrder: Int,
    @ColumnInfo(name = "created_at") var createdAt: Date?,
    @ColumnInfo(name = "master_time_stamp") var masterTimeStamp: Long?,
    @ColumnInfo(name = "id_list_cifraclub") var idListCifraclub: Long?,
    @get:JvmName("getIsPublic") @ColumnInfo(name = "is_public") var isPublic: Boolean?,
)
