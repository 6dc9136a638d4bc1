/*
 * Room entity for the song_from_list table, where each row ties one song (with a song version) to
 * one list at a stored position, plus an optional remote id, url and uuid. Foreign keys to
 * ListEntity and SongEntity cascade deletes, so removing either parent also removes its rows here.
 * The getters only return the fields as they are stored.
 */
package unnamed

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Both foreign keys need an existing parent _id at insert time; the indexes on id_list and id_song
 * stop parent deletes and updates from scanning the whole table.
 */
@Entity(
    tableName = "song_from_list",
    foreignKeys = [
        ForeignKey(entity = ListEntity::class, parentColumns = ["_id"], childColumns = ["id_list"], onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.NO_ACTION),
        ForeignKey(entity = SongEntity::class, parentColumns = ["_id"], childColumns = ["id_song"], onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.NO_ACTION)
    ],
    indices = [Index("id_list"), Index("id_song")]
)
class SongFromList2 {

    /**
     * With autoGenerate, Room treats a null id as unset, so SQLite assigns the key on insert.
     */
    @NonNull
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    @JvmField
    var id: Long? = null

    @ColumnInfo(name = "id_api")
    @JvmField
    var idApi: Long? = null

    @ColumnInfo(name = "url")
    @JvmField
    var url: String? = null

    @NonNull
    @ColumnInfo(name = "id_song")
    @JvmField
    var idSong: Long

    @NonNull
    @ColumnInfo(name = "id_list")
    @JvmField
    var idList: Long

    @NonNull
    @ColumnInfo(name = "id_song_version")
    @JvmField
    var idSongVersion: Long

    @NonNull
    @ColumnInfo(name = "order_list")
    @JvmField
    var order = 0

    @ColumnInfo(name = "uuid")
    @JvmField
    var uuid: String? = null

    /**
     * Room builds rows through this constructor; pass null for id when creating a new row so a key
     * is generated.
     */
    constructor(id: Long?, idApi: Long?, url: String?, idSong: Long, idList: Long, idSongVersion: Long, order: Int, uuid: String?) {
        this.id = id
        this.idApi = idApi
        this.url = url
        this.idSong = idSong
        this.idList = idList
        this.idSongVersion = idSongVersion
        this.order = order
        this.uuid = uuid
    }

    fun getId(): Long? {
        return id
    }

    fun getIdApi(): Long? {
        return idApi
    }

    /**
     * Returns the url field, which has no getter of its own name.
     */
    fun getIntentedKey(): String? {
        return url
    }

    fun getIdSong(): Long {
        return idSong
    }

    fun getIdList(): Long {
        return idList
    }

    fun getOrder(): Int {
        return order
    }

    fun getIdSongVersion(): Long {
        return idSongVersion
    }

    fun getUuid(): String? {
        return uuid
    }
}
