/*
 * Maps Room's "song" table, where each row points at an Artist2 row through id_artist. The init
 * block copies every constructor argument into the annotated mutable fields, so the field
 * initializers only serve as defaults and are replaced during construction.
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
 * Deleting an Artist2 row also deletes its songs, while changing an artist's _id leaves song rows
 * unchanged. The index on id_artist supports lookups through this key.
 */
@Entity(
    tableName = "song",
    indices = [
        Index("id_artist")
    ],
    foreignKeys = [
        ForeignKey(
            entity = Artist2::class,
            parentColumns = ["_id"],
            childColumns = ["id_artist"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.NO_ACTION
        )
    ]
)
class SongEntity(
    id: Long?,
    idCifraClub: Long?,
    idLetras: Long?,
    currentVersion: Long?,
    name: String,
    url: String,
    idArtist: Long,
    lastAccess: Date?

) {
    @NonNull
    @ColumnInfo(name = "name")
    var name: String = ""

    @NonNull
    @ColumnInfo(name = "url")
    var url: String = ""

    @NonNull
    @ColumnInfo(name = "id_artist")
    var idArtist: Long = -1

    /**
     * Because autoGenerate is set, a null id lets Room assign the key when the row is inserted.
     */
    @NonNull
    @ColumnInfo(name = "_id")
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null

    @ColumnInfo(name = "id_cifraclub")
    var idCifraClub: Long? = null

    @ColumnInfo(name = "id_letras")
    var idLetras: Long? = null

    @ColumnInfo(name = "current_version")
    var currentVersion: Long? = null

    @ColumnInfo(name = "last_access")
    var lastAccess: Date? = null

    init {
        this.name = name
        this.url = url
        this.idArtist = idArtist
        this.lastAccess = Date(System.currentTimeMillis())
        this.id = id
        this.idCifraClub = idCifraClub
        this.idLetras = idLetras
        this.currentVersion = currentVersion
        this.lastAccess = lastAccess
    }
}
