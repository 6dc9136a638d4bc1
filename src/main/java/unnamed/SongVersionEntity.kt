/*
 * Room table row for a saved version of a song, tied to its parent song row through id_song.
 */
package unnamed

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Deleting a song row also deletes its versions by cascade, and the id_song index serves lookups
 * on that foreign key.
 */
@Entity(
    tableName = "song_version",
    foreignKeys = [
        ForeignKey(
            entity = SongEntity::class,
            parentColumns = ["_id"],
            childColumns = ["id_song"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.NO_ACTION
        )
    ],
    indices = [Index("id_song")]
)
/**
 * id stays null until Room autogenerates it on insert. lastModified defaults to the time the
 * object is built, and idSong and saveStatus default to -1.
 */
class SongVersionEntity constructor(
    @NonNull
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = Column.ID)
    var id: Long? = null,

    @ColumnInfo(name = "name")
    var name: String?,

    @ColumnInfo(name = "id_api")
    var idApi: Int?,

    @NonNull
    @ColumnInfo(name = "id_song")
    var idSong: Long = -1L,

    @NonNull
    @ColumnInfo(name = "save_status")
    var saveStatus: Int = -1,

    @ColumnInfo(name = "instrument")
    var instrument: Int? = null,

    @ColumnInfo(name = "last_modified")
    var lastModified: Date = Date(System.currentTimeMillis()),

    @ColumnInfo(name = "created_at")
    var createdAt: Date?,

    @ColumnInfo(name = "json")
    var json: String? = null,
) {
    object Column {
        const val ID = "_id"
    }
}
