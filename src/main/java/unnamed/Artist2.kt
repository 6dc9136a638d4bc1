/*
 * Room entity for the "artist" table, mapping each property to the column named in its annotation.
 */
package unnamed

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "artist")
class Artist2 {
    @NonNull
    @ColumnInfo(name = "name")
    public var name = ""

    @NonNull
    @ColumnInfo(name = "url")
    public var url = ""

    /**
     * Defaults to the moment the object is built, so the five-argument constructor stamps the
     * creation time.
     */
    @ColumnInfo(name = "last_modified")
    public var lastModified: Date? = Date(System.currentTimeMillis())

    /**
     * A null id lets Room's autoGenerate assign a new key on insert; after that, the row keeps the
     * id it was given.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    @ColumnInfo(name = "_id")
    public var id: Long? = null

    @ColumnInfo(name = "img")
    public var image: String? = null

    @ColumnInfo(name = "img_color")
    public var imageColor: Int? = null

    @Ignore
    constructor(id: Long?, name: String, url: String, image: String?, imageColor: Int?) {
        this.id = id
        this.name = name
        this.url = url
        this.image = image
        this.imageColor = imageColor
    }

    /**
     * Room fills lastModified from the stored column here; a null passed in stays null rather than
     * falling back to the current time.
     */
    constructor(
        id: Long?,
        name: String,
        url: String,
        image: String?,
        imageColor: Int?,
        lastModified: Date?,
    ) {
        this.id = id
        this.name = name
        this.url = url
        this.image = image
        this.imageColor = imageColor
        this.lastModified = lastModified
    }
}
