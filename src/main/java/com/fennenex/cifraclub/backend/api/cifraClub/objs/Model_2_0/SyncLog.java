/*
 * Carries one sync log entry as a Gson-mapped, Parcelable object. Instances come from JSON through
 * the SerializedName keys, from a gj1 or an fj1 through their accessors, from the list-building
 * constructors, or from a Parcel. An entry can hold nested entries of the same type in songs,
 * which addSong fills. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order. CREATOR rebuilds the top entry through that constructor, and the constructor
 * rebuilds each nested entry the same way.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.Model_2_0;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fennenex.cifraclub.Backend.Persistence.CifraDatabase;

import java.util.ArrayList;

import unnamed.fj1;
import unnamed.gj1;

public class SyncLog implements Parcelable {

    /**
     * Boxed Long, so an absent value stays null; writeToParcel writes it with writeValue, which
     * keeps that null through a Parcel.
     */
    @SerializedName("idLocal")                  public Long idLocal;
    /**
     * Gson reads this from either "id" or "_id" when parsing, and writes it back out under "id".
     */
    @SerializedName(value = "id", alternate={"_id"}) public String id;
    @SerializedName("idList")                   public String idList;
    @SerializedName("songId")                   public String songId;
    @SerializedName("operation")                public String operation;
    @SerializedName("timestamp")                public String timestamp;
    @SerializedName("cifraId")                  public String cifraId;
    @SerializedName("type")                     public String type;
    @SerializedName("listType")                 public String listType;
    /**
     * The JSON key is "public", which is a Java keyword and cannot be a field name, so the field
     * is called publicType.
     */
    @SerializedName("public")                   public String publicType;
    @SerializedName("songFromListId")           public String songFromListId;
    @SerializedName("name")                     public String name;
    @SerializedName("tone")                     public String tone;
    /**
     * Primitive int, so it is 0 when JSON has no capo or when a constructor that does not take
     * capo builds the entry.
     */
    @SerializedName("capo")                     public int capo;
    @SerializedName("tuning")                   public String tuning;
    /**
     * Nested entries of the same type. The list is null until addSong or getSongs creates it, or
     * until setSongs or Gson sets it.
     */
    @SerializedName("songs")                    public ArrayList<SyncLog> songs;

    /**
     * Copies every field except songs from the given gj1 through its accessor methods; songs stays
     * null.
     */
    public SyncLog(gj1 syncLogDB){
        this.idLocal = syncLogDB.c();
        this.id = syncLogDB.d();
        this.idList = syncLogDB.e();
        this.songId = syncLogDB.k();
        this.operation = syncLogDB.h();
        // The value from l() is turned into the timestamp String by calling format on the object
        // that CifraDatabase.b.a() returns.
        this.timestamp = CifraDatabase.b.a().format(syncLogDB.l());
        this.cifraId = syncLogDB.b();
        this.type = syncLogDB.o();
        this.listType = syncLogDB.f();
        this.publicType = syncLogDB.i();
        this.songFromListId = syncLogDB.j();
        this.name = syncLogDB.g();
        this.tone = syncLogDB.m();
        this.capo = syncLogDB.a();
        this.tuning = syncLogDB.n();
    }

    /**
     * Same field mapping as the gj1 constructor, read from an fj1 instead; keep the two in step
     * when a field is added.
     */
    public SyncLog(fj1 syncLogOfflineDB){
        this.idLocal = syncLogOfflineDB.c();
        this.id = syncLogOfflineDB.d();
        this.idList = syncLogOfflineDB.e();
        this.songId = syncLogOfflineDB.k();
        this.operation = syncLogOfflineDB.h();
        this.timestamp = CifraDatabase.b.a().format(syncLogOfflineDB.l());
        this.cifraId = syncLogOfflineDB.b();
        this.type = syncLogOfflineDB.o();
        this.listType = syncLogOfflineDB.f();
        this.publicType = syncLogOfflineDB.i();
        this.songFromListId = syncLogOfflineDB.j();
        this.name = syncLogOfflineDB.g();
        this.tone = syncLogOfflineDB.m();
        this.capo = syncLogOfflineDB.a();
        this.tuning = syncLogOfflineDB.n();
    }

    /**
     * Gson uses a no-argument constructor, when one exists, to create the instance before filling
     * fields from JSON. All object fields start null and capo starts at 0.
     */
    public SyncLog(){ }

    /**
     * A null idList stays null, and any other value becomes its decimal text, so 42L becomes "42".
     * Without the check, String.valueOf would turn null into the text "null". The public_ argument
     * is stored in songId. Timestamp, tone, tuning and songFromListId stay unset.
     */
    public SyncLog(Long idList, String operation, String cifraId, String type, String listType, String public_, String id, String name) {
        if(idList == null)
            this.idList = null;
        else
            this.idList = String.valueOf(idList);
        this.operation = operation;
        this.cifraId = cifraId;
        this.type = type;
        // Set to "1" whatever arguments are passed; all three list-building constructors do the
        // same.
        this.publicType = String.valueOf(1);
        this.listType = listType;
        this.name = name;
        this.songId = public_;
        this.id = id;
    }

    /**
     * Same as the eight-argument constructor, plus songFromListId.
     */
    public SyncLog(Long idList, String operation, String cifraId, String type, String listType, String public_, String id, String name, String songFromListId) {
        if(idList == null)
            this.idList = null;
        else
            this.idList = String.valueOf(idList);
        this.operation = operation;
        this.cifraId = cifraId;
        this.type = type;
        this.publicType = String.valueOf(1);
        this.listType = listType;
        this.name = name;
        this.songId = public_;
        this.id = id;
        this.songFromListId = songFromListId;
    }

    /**
     * Adds tone, tuning and capo to the nine-argument form; capo is stored as given with no range
     * check.
     */
    public SyncLog(Long idList, String operation, String cifraId, String type, String listType, String public_, String id, String name, String tone, String tuning, int capo, String songFromListId) {
        if(idList == null)
            this.idList = null;
        else
            this.idList = String.valueOf(idList);
        this.operation = operation;
        this.cifraId = cifraId;
        this.type = type;
        this.publicType = String.valueOf(1);
        this.listType = listType;
        this.name = name;
        this.songId = public_;
        this.id = id;
        this.tone = tone;
        this.tuning = tuning;
        this.capo = capo;
        this.songFromListId = songFromListId;
    }

    /**
     * Creates the songs list on first use, so an entry made by any constructor can collect nested
     * entries without calling setSongs first.
     */
    public void addSong(SyncLog song) {
        if(this.songs == null) this.songs = new ArrayList<SyncLog>();
        this.songs.add(song);
    }

    public int getCapo() {
        return this.capo;
    }

    public String getCifraId() {
        return this.cifraId;
    }

    public String getId() {
        return this.id;
    }

    public String getIdList() {
        return this.idList;
    }

    public Long getIdLocal() {
        return this.idLocal;
    }

    public String getListType() {
        return this.listType;
    }

    public String getName() {
        return this.name;
    }

    public String getOperation() {
        return this.operation;
    }

    public String getPublic() {
        return this.publicType;
    }

    public String getSongFromListId() {
        return this.songFromListId;
    }

    public String getSongId() {
        return this.songId;
    }

    /**
     * Never returns null. A missing list is replaced by an empty one and kept, so anything added
     * through the returned list stays on this entry.
     */
    public ArrayList<SyncLog> getSongs() {
        if(this.songs == null) this.songs = new ArrayList<SyncLog>();
        return this.songs;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getTone() {
        return this.tone;
    }

    public String getTuning() {
        return this.tuning;
    }

    public String getType() {
        return this.type;
    }

    public void setCapo(int capo) {
        this.capo = capo;
    }

    public void setCifraId(String cifraId) {
        this.cifraId = cifraId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdList(String idList) {
        this.idList = idList;
    }

    public void setIdLocal(Long idLocal) {
        this.idLocal = idLocal;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    /**
     * Writes publicType, the field behind the JSON key "public".
     */
    public void setPublic(String public_) {
        this.publicType = public_;
    }

    public void setSongFromListId(String songFromListId) {
        this.songFromListId = songFromListId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public void setSongs(ArrayList<SyncLog> songs) {
        this.songs = songs;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTone(String tone) {
        this.tone = tone;
    }

    public void setTuning(String tuning) {
        this.tuning = tuning;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // songFromListId, tone, capo, tuning and songs are not printed, and null fields print as
        // the text null.
        String text = "SyncLog{ idLocal='" + this.idLocal + "' id='" + this.id + "', idList='" + this.idList + "', songId='" + this.songId + "', operation='" + this.operation + "', timestamp='" + this.timestamp + "', cifraId='" + this.cifraId + "', type='" + this.type + "', listType='" + this.listType + "', public='" + this.publicType + "', name='" + this.name + "'}";
        return text;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This uses writeValue rather than writeLong, so a null idLocal survives the round trip.
        dest.writeValue(this.idLocal);
        dest.writeString(this.id);
        dest.writeString(this.idList);
        dest.writeString(this.songId);
        dest.writeString(this.operation);
        dest.writeString(this.timestamp);
        dest.writeString(this.cifraId);
        dest.writeString(this.type);
        dest.writeString(this.listType);
        dest.writeString(this.publicType);
        dest.writeString(this.songFromListId);
        dest.writeString(this.name);
        dest.writeString(this.tone);
        // capo is written as a plain int, so it must be read back with readInt at the same
        // position.
        dest.writeInt(this.capo);
        dest.writeString(this.tuning);
        // A null songs list is written as a marker and comes back as null, not as an empty list.
        // Each nested entry is written through its own writeToParcel.
        dest.writeTypedList(this.songs);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later field.
     */
    public SyncLog(Parcel in) {
        this.idLocal = (Long) in.readValue(Long.class.getClassLoader());
        this.id = in.readString();
        this.idList = in.readString();
        this.songId = in.readString();
        this.operation = in.readString();
        this.timestamp = in.readString();
        this.cifraId = in.readString();
        this.type = in.readString();
        this.listType = in.readString();
        this.publicType = in.readString();
        this.songFromListId = in.readString();
        this.name = in.readString();
        this.tone = in.readString();
        this.capo = in.readInt();
        this.tuning = in.readString();
        // Rebuilds each nested entry through CREATOR, which calls this constructor again for every
        // level of nesting.
        this.songs = in.createTypedArrayList(CREATOR);
    }

    /**
     * The Parcelable contract requires this creator so that SyncLog objects, and arrays of them,
     * can be rebuilt from a Parcel.
     */
    public static final Creator<SyncLog> CREATOR = new Creator<SyncLog>() {
        @Override
        public SyncLog createFromParcel(Parcel source) {
            return new SyncLog(source);
        }

        @Override
        public SyncLog[] newArray(int size) {
            return new SyncLog[size];
        }
    };

}
