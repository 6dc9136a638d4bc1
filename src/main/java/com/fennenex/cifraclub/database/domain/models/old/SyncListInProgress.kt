/*
 * Parcelable, Gson-mapped snapshot of a sync list plus its syncId. Built from a SyncListEntity,
 * operations stay null. Built from a SyncList and a syncId, operations are copied into a new list.
 * Parceling writes and reads the same seven fields in one fixed order.
 */
package com.fennenex.cifraclub.database.domain.models.old

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import unnamed.SyncListEntity

/**
 * A Sync progress is a SyncList plus its syncId.
 */
class SyncListInProgress : Parcelable {

    @SerializedName("idSyncList")
    var idSyncList: Long? = null

    /**
     * Gson accepts "id" or "_id" for this field.
     */
    @SerializedName(value = "id", alternate = ["_id"])
    var idApi: String? = null

    @SerializedName("idListDb")
    var idListDb: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("operations")
    var operations: ArrayList<SyncLog>? = null

    @SerializedName("timestamp")
    var timestamp: Long? = null

    @SerializedName("syncId")
    var syncId: String? = null

    /**
     * Operations are not copied from the entity and remain null.
     */
    constructor(syncList: SyncListEntity) {
        idSyncList = syncList.id
        idApi = syncList.idListApi
        idListDb = syncList.idListDb
        type = syncList.type
        timestamp = syncList.timestamp
        syncId = syncList.syncId
    }

    constructor(syncList: SyncList, syncId: String) {
        idSyncList = syncList.idSyncList
        idApi = syncList.id
        idListDb = syncList.idListDb
        type = syncList.type
        // Later changes to syncList's list don't reach this copy, and a null source gives an empty
        // list.
        operations = ArrayList<SyncLog>().apply {
            addAll(syncList.operations.orEmpty())
        }
        timestamp = syncList.timestamp
        this.syncId = syncId
    }


    /**
     * The read order must mirror writeToParcel exactly, or every field after a mismatch is
     * misread.
     */
    constructor(`in`: Parcel) {
        idSyncList = `in`.readValue(Long::class.java.classLoader) as Long?
        idApi = `in`.readString()
        idListDb = `in`.readString()
        type = `in`.readString()
        // Pairs with writeTypedList, so a null list that was written comes back as null.
        operations = `in`.createTypedArrayList(SyncLog.CREATOR)
        // The cast is to non-null Long, so a parcel written with a null timestamp throws here.
        timestamp = `in`.readValue(Long::class.java.classLoader) as Long
        syncId = `in`.readString()
    }

    /**
     * The second parameter carries the parcel flags and is not used.
     */
    override fun writeToParcel(dest: Parcel, position: Int) {
        dest.writeValue(idSyncList)
        dest.writeString(idApi)
        dest.writeString(idListDb)
        dest.writeString(type)
        dest.writeTypedList(operations)
        dest.writeValue(timestamp)
        dest.writeString(syncId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncListInProgress> =
            object : Parcelable.Creator<SyncListInProgress> {
                override fun createFromParcel(`in`: Parcel): SyncListInProgress {
                    return SyncListInProgress(`in`)
                }

                override fun newArray(size: Int): Array<SyncListInProgress?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
