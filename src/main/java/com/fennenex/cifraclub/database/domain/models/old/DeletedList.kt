/*
 * Parcelable, Gson-mapped record of a deleted list, with a nullable id, idCifraClub and timestamp.
 * It is built empty, copied from a DeletedListEntity, or made from an idCifraClub and timestamp.
 * The parcel constructor must read the fields in the same order writeToParcel writes them.
 */
package com.fennenex.cifraclub.database.domain.models.old

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import unnamed.DeletedListEntity

class DeletedList : Parcelable {

    /**
     * Gson fills this from either an "id" or an "_id" key.
     */
    @SerializedName(value = "id", alternate = ["_id"])
    var id: Long? = null

    @SerializedName("idCifraClub")
    var idCifraClub: Long? = null

    @SerializedName("timestamp")
    var timestamp: Long? = null

    constructor()

    constructor(deletedListEntity: DeletedListEntity) {
        id = deletedListEntity.id
        idCifraClub = deletedListEntity.idCifraClub
        timestamp = deletedListEntity.timestamp
    }

    /**
     * The id is not set here, so it stays null.
     */
    constructor(idCifraClub: Long, timestamp: Long) {
        this.timestamp = timestamp
        this.idCifraClub = idCifraClub
    }

    /**
     * Uses readValue to match writeValue, which tags each value and lets nulls round-trip. The
     * order must stay id, idCifraClub, timestamp.
     */
    constructor(`in`: Parcel) {
        id = `in`.readValue(Long::class.java.classLoader) as Long?
        idCifraClub = `in`.readValue(Long::class.java.classLoader) as Long?
        timestamp = `in`.readValue(Long::class.java.classLoader) as Long?
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(idCifraClub)
        dest.writeValue(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DeletedList> = object : Parcelable.Creator<DeletedList> {
            override fun createFromParcel(`in`: Parcel): DeletedList {
                return DeletedList(`in`)
            }

            override fun newArray(size: Int): Array<DeletedList?> {
                return arrayOfNulls(size)
            }

        }
    }

}
