package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of `sync_pull_cifra`: a song version to fetch again after a sync pull. */
@Entity(tableName = "sync_pull_cifra")
class SyncPullCifraEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") var id: Long?,
    @ColumnInfo(name = "id_song_version") var songVersionId: Long?,
    @ColumnInfo(name = "url") var url: String?,
    @ColumnInfo(name = "tone") var tone: String?,
    @ColumnInfo(name = "capo") var capo: Int?,
    @ColumnInfo(name = "tuning") var tuning: String?,
)
