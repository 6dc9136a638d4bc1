/*
 * Describes one of the user's song lists: its local and site ids, name, type code, position among
 * lists, creation date, master timestamp and public flag. The type is kept as an integer local id
 * of ListType, defaulting to the common type. isCommonList and getListTypeEnum read their meaning
 * from that id. A list can be built empty, from a ListType, from ids and a name, from a
 * ListEntity, or from a Parcel. writeToParcel and the Parcel constructor share one order of eight
 * values, with the tri-state public flag last.
 */
package com.fennenex.cifraclub.database.domain.models.old;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import unnamed.ListEntity;
import unnamed.ListType;

public class SongList implements Parcelable {

    /**********************************************************************************************
    *                                                                                            **
    *                                      ATTRIBUTES                                            **
    *                                                                                            **
    **********************************************************************************************/

    @SerializedName(value="id", alternate="_id")
    private Long id;

    /**
     * No SerializedName, so Gson matches this field by its own name.
     */
    private Boolean isPublic;

    /**
     * Defaults to the common list's local id, so any constructor that does not set a type yields a
     * common list.
     */
    @SerializedName(value="listType")
    private Integer listType = ListType.COMMON.getIdLocal();

    @SerializedName(value="name")
    private String name;

    @SerializedName(value="order")
    private Integer order;              // The order in which this list should be positioned among all

    @SerializedName(value="createdAt")
    private Date createdAt;

    @SerializedName(value="masterTimeStamp")
    private Long masterTimeStamp;

    @SerializedName(value="idCifraClub")
    private Long idCifraClub;

    /**********************************************************************************************
    *                                                                                            **
    *                                     SONGLIST AREA                                          **
    *                                                                                            **
    **********************************************************************************************/

    public boolean isCommonList() {
        // listType must be non-null here, since equals is called on it; a null set through
        // setListType or a constructor would throw NullPointerException.
        return this.listType.equals(ListType.COMMON.getIdLocal());
    }

    /**********************************************************************************************
    *                                                                                            **
    *                                  GETTERS AND SETTERS                                       **
    *                                                                                            **
    **********************************************************************************************/

    public Date getCreatedAt() { return createdAt; }

    public Long getId() { return id; }

    public Long getIdCifraClub() { return idCifraClub; }

    public Integer getListType() { return listType; }

    public ListType getListTypeEnum() { return ListType.getListTypeByIdLocal(listType); }

    public Long getMasterTimeStamp() { return masterTimeStamp; }

    public String getName() { return name; }

    public Integer getOrder() { return order; }

    public Boolean getPublic() { return isPublic; }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdCifraClub(Long idCifraClub) {
        this.idCifraClub = idCifraClub;
    }

    public void setListType(Integer listIdLocal) { this.listType = listIdLocal; }

    public void setMasterTimeStamp(Long masterTimeStamp) { this.masterTimeStamp = masterTimeStamp; }

    public void setName(String name) { this.name = name; }

    public void setOrder(Integer order) { this.order = order; }

    public void setPublic(Boolean aPublic) { isPublic = aPublic; }

    /***********************************************************************************************
    *                                                                                            **
    *                                    CONSTRUCTION AREA                                       **
    *                                                                                            **
    ***********************************************************************************************/

    public SongList() {}

    public SongList(ListType listType) {
        // Takes both the type id and the list's position from the enum constant; name, ids and
        // dates stay null.
        this.listType = listType.getIdLocal();
        this.order = listType.getOrder();
    }

    /**
     * listType keeps its common default; order, dates and the site id stay null.
     */
    public SongList(Long id, String name, Boolean isPublic) {
        this.id = id;
        this.name = name;
        this.isPublic = isPublic;
    }

    /**
     * order, createdAt and isPublic stay null.
     */
    public SongList(Long id, String name, Integer listType, Long idCifraClub, Long masterTimeStamp) {
        this.id = id;
        this.name = name;
        this.listType = listType;
        this.idCifraClub = idCifraClub;
        this.masterTimeStamp = masterTimeStamp;
    }

    /***********************************************************************************************
    *                                                                                             **
    *                                     PARCELABLE AREA                                         **
    *                                                                                             **
    ***********************************************************************************************/

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are written in a fixed order that SongList(Parcel) reads back; the boxed numbers
        // go through writeValue so null survives.
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeValue(listType);
        dest.writeValue(order);
        // The Date goes through writeValue as a Serializable value.
        dest.writeValue(createdAt);
        dest.writeValue(masterTimeStamp);
        dest.writeValue(idCifraClub);
        // Encodes the nullable Boolean as one byte: 0 false, 1 true, 2 null.
        dest.writeByte((byte) (isPublic == null ? 2 : isPublic ? 1 : 0));
    }

    public SongList(Parcel in) {
        // Reads in writeToParcel's order; any change to one side must be matched in the other.
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        listType = (Integer) in.readValue(Integer.class.getClassLoader());
        order = (Integer) in.readValue(Integer.class.getClassLoader());
        createdAt = (Date) in.readValue(Date.class.getClassLoader());
        masterTimeStamp = (Long) in.readValue(Long.class.getClassLoader());
        idCifraClub = (Long) in.readValue(Integer.class.getClassLoader());
        // A byte of 2 reads back as null; any other nonzero byte reads back as true.
        byte publicByte = in.readByte();
        isPublic = publicByte == 2 ? null : publicByte != 0;
    }

    /**
     * Android uses this to rebuild SongLists, and arrays of them, from a Parcel.
     */
    public static final Creator<SongList> CREATOR = new Creator<SongList>() {
        @Override
        public SongList createFromParcel(Parcel in) {
            return new SongList(in);
        }

        @Override
        public SongList[] newArray(int size) {
            return new SongList[size];
        }
    };

    /** Converts a ListEntity object to a SongList object
     *
     */
    public SongList(ListEntity listEntity) {
        // Copies every field from the entity, including type, order and public flag, so the
        // common-type default is overwritten.
        this.id = listEntity.getId();
        this.name = listEntity.getName();
        this.listType = listEntity.getType();
        this.idCifraClub = listEntity.getIdListCifraclub();
        this.masterTimeStamp = listEntity.getMasterTimeStamp();
        this.order = listEntity.getListOrder();
        this.createdAt = listEntity.getCreatedAt();
        this.isPublic = listEntity.getIsPublic();
    }
}
