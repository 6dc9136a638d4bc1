/*
 * Models a user list that can hold songs. It keeps a local id and an API list id, a type code, a
 * position, a creation date and a master timestamp. The type is stored as an Integer code,
 * converted to and from om1 values, and defaults to om1.COMMON's code. Gson fills it by the
 * annotation keys, and Android passes it as a Parcel with every field in a fixed order. It can
 * also be built from an om1 type alone, from explicit values, or from a yi1 entity.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.Model_2_0;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import unnamed.om1;
import unnamed.yi1;

/*
User list that can contain songs
 */
public class SongList implements Parcelable {

    @SerializedName(value = "id", alternate = {"_id"})
    public Long id;

    @SerializedName("name")
    public String name;

    /**
     * This initializer runs before every constructor body. A list created with no type is
     * therefore common by default, including one Gson builds from JSON that lacks "listType".
     */
    @SerializedName("listType")
    public Integer listType = om1.COMMON.getIdLocal();

    @SerializedName("order")
    public Integer order;

    @SerializedName("createdAt")
    public Date createdAt;

    @SerializedName("masterTimeStamp")
    public Long masterTimeStamp;

    public void setIdCifraClub(Long idCifraClub) {
        this.idCifraClub = idCifraClub;
    }

    public Long getIdCifraClub() {
        return idCifraClub;
    }

    /**
     * Gson writes this under "idCifraClub", and the Parcel carries it last.
     */
    @SerializedName("idCifraClub")
    public Long idCifraClub; // cifra club api list id

    public SongList() {

    }

    /**
     * Takes both the type code and the starting order from the om1 value, leaving id, name and the
     * dates null.
     */
    public SongList(om1 listType) {
        this.listType = listType.getIdLocal();
        this.order = listType.getOrder();
    }

    /**
     * Replaces the default listType with the argument, which may be null. order and createdAt stay
     * null.
     */
    public SongList(Long id, String name, Integer listType,Long idCifraClub, Long masterTimeStamp) {
        this.id = id;
        this.name = name;
        this.listType = listType;
        this.idCifraClub = idCifraClub;
        this.masterTimeStamp = masterTimeStamp;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Long getId() {
        return id;
    }

    public Integer getListType() {
        return listType;
    }

    public om1 getListTypeEnum(){
        // Converts the stored code back to an om1 value through om1's own lookup, passing listType
        // unchanged.
        return om1.getListTypeByIdLocal(listType);
    }

    public Long getMasterTimeStamp() {
        return masterTimeStamp;
    }

    public String getName() {
        return name;
    }

    public Integer getOrder() {
        return order;
    }

    /**
     * If this is a common list, return true,
     * otherwise return false
     */
    public boolean isCommonList() {
        // Calls equals on the boxed listType, so listType must be non-null here. A null set
        // through the five-argument constructor or setListType throws NullPointerException.
        return listType.equals(om1.COMMON.getIdLocal());
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setListType(Integer listType) {
        this.listType = listType;
    }

    public void setMasterTimeStamp(Long masterTimeStamp) {
        this.masterTimeStamp = masterTimeStamp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    //****************
    //*  PARCELABLE  *
    //****************
    @Override
    public int describeContents() {
        return 0;
    }

    // Parcelling part
    public SongList(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.listType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.order = (Integer) in.readValue(Integer.class.getClassLoader());
        // createdAt went through writeValue as a Serializable Date, so it comes back as a
        // deserialized Date or null.
        this.createdAt = (Date) in.readValue(Date.class.getClassLoader());
        this.masterTimeStamp = (Long) in.readValue(Long.class.getClassLoader());
        this.idCifraClub = (Long) in.readValue(Integer.class.getClassLoader());
    }

    @Override
   public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor: id, name, listType, order, createdAt,
        // masterTimeStamp, idCifraClub.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeValue(this.listType);
        dest.writeValue(this.order);
        dest.writeValue(this.createdAt);
        dest.writeValue(this.masterTimeStamp);
        dest.writeValue(this.idCifraClub);
    }

    public static final Creator<SongList> CREATOR = new Creator<SongList>() {
        @Override
        public SongList createFromParcel(Parcel source) {
            return new SongList(source);
        }

        @Override
        public SongList[] newArray(int size) {
            return new SongList[size];
        }
    };
    //**********************
    //*  -END- PARCELABLE  *
    //**********************


    //  *****************************************
    //  *** CONSTRUCTOR FROM DATABASE ENTITY ***
    //  *****************************************
    public SongList(yi1 entity) {
        // All seven fields come from the entity, so a list loaded this way keeps the entity's type
        // code instead of the common default.
        id = entity.b();
        name = entity.e();
        listType = entity.g();
        idCifraClub = entity.c();
        masterTimeStamp = entity.d();
        order = entity.f();
        createdAt = entity.a();
    }
}
