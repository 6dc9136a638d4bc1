package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of `songChords`: the chords of a song version for one instrument, as JSON. */
@Entity(tableName = "songChords")
class HistoryEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") var id: Long?,
    @ColumnInfo(name = "chords") var chords: String,
    @ColumnInfo(name = "song_version") var songVersion: Long,
    @ColumnInfo(name = "intrument") var instrument: String,
)
