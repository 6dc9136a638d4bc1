package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of `list_deleted`: a server list deleted here, to delete on the server at the next sync. */
@Entity(tableName = "list_deleted")
class DeletedListEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var id: Long?,
    @ColumnInfo(name = "id_list_cifraclub") var idCifraClub: Long?,
    @ColumnInfo(name = "timestamp") var timestamp: Long?,
)
