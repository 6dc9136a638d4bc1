/*
 * Represents a user's song list: an id, a name, a list type code from SongListType, a loaded
 * subset of cifras and the expected song count. The special types (most recent, favorite, can
 * play, can't play) show a name taken from Android string resources and cached in the object;
 * common lists show their stored name. Songs can be added incrementally, and isAllCifrasLoaded
 * reports when the loaded count reaches numOfSongs. The object travels as a Parcelable, but the
 * cached display names and order are not written to the parcel.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.fennenex.cifraclub.R;

import java.util.ArrayList;

import unnamed.SongListType;

public class SongListApiV2Entity implements Parcelable {

    public Long id;
    public String name;
    public Integer listType;
    /**
     * Expected number of songs; it may exceed cifras.size() while songs are still loading.
     */
    public Integer numOfSongs;
    public ArrayList<CifraApiV2Entity> cifras;
    public Long idCifraClub;
    public Integer order;

    /**
     * Lazily filled caches for getFormatedName. Null means not yet resolved, and none of them is
     * parceled.
     */
    public String mostRecentName;
    public String favoritName;
    public String canPlayName;
    public String cantPlayName;

    /**
     * Every constructor starts from a common list with empty name caches; later arguments then
     * override these defaults.
     */
    public SongListApiV2Entity() {
        this.listType = SongListType.COMMON.getIdLocal();
        this.mostRecentName = null;
        this.favoritName = null;
        this.canPlayName = null;
        this.cantPlayName = null;
    }

    public SongListApiV2Entity(Long id, String name, ArrayList<CifraApiV2Entity> cifras) {
        this.listType = SongListType.COMMON.getIdLocal();
        this.mostRecentName = null;
        this.favoritName = null;
        this.canPlayName = null;
        this.cantPlayName = null;

        this.id = id;
        this.name = name;
        this.cifras = cifras;
    }

    /**
     * listType is first set to COMMON and then replaced by the argument, so the passed code wins.
     */
    public SongListApiV2Entity(Long id, String name, ArrayList<CifraApiV2Entity> cifras, int listType) {
        this.listType = SongListType.COMMON.getIdLocal();
        this.mostRecentName = null;
        this.favoritName = null;
        this.canPlayName = null;
        this.cantPlayName = null;

        this.id = id;
        this.name = name;
        this.cifras = cifras;
        this.listType = listType;
    }

    /**
     * Same as the four-argument form, plus the idCifraClub value.
     */
    public SongListApiV2Entity(Long id, String name, ArrayList<CifraApiV2Entity> cifras, int listType, Long idCifraClub) {
        this.listType = SongListType.COMMON.getIdLocal();
        this.mostRecentName = null;
        this.favoritName = null;
        this.canPlayName = null;
        this.cantPlayName = null;

        this.id = id;
        this.name = name;
        this.cifras = cifras;
        this.listType = listType;
        this.idCifraClub = idCifraClub;
    }

    /**
     * Creates the list on first use, so adding to a list-less object works.
     */
    public void addSong(CifraApiV2Entity song) {
        if (this.cifras == null) {
            this.cifras = new ArrayList<>();
        }
        this.cifras.add(song);
    }

    /**
     * With no list yet, the given list is adopted rather than copied, so later addSong calls also
     * change the caller's list. With an existing list, songs must be non-null for addAll.
     */
    public void addSongs(ArrayList<CifraApiV2Entity> songs) {
        if (this.cifras != null) {
            this.cifras.addAll(songs);
        }
        else {
            this.setCifras(songs);
        }
    }

    /**
     * Returns a new empty list when cifras is null, so anything added to that result is not kept
     * in this object.
     */
    public ArrayList<CifraApiV2Entity> getCifras() {
        if (this.cifras != null)
            return cifras;
        else
            return new ArrayList<>();
    }

    /**
     * Checks run in order: most recent, favorite, can play, can't play. The first match returns
     * its cached or newly loaded resource string. With null resources and nothing cached, the
     * result is a single space and nothing is cached, so a later call that has resources still
     * loads the name.
     */
    public String getFormatedName(Resources resources) {

        if (this.isMostRecentList()) {

            if (this.mostRecentName == null) {
                if (resources == null)
                    return " ";
                this.mostRecentName = resources.getString(R.string.my_lists_my_recent_songs);
            }

            return this.mostRecentName;
        }
        else if (this.isFavoritList()) {

            if (this.favoritName== null) {
                if (resources == null)
                    return " ";
                this.favoritName = resources.getString(R.string.my_lists_my_favorite);
            }

            return this.favoritName;
        }
        else if (this.listType == SongListType.CAN_PLAY.getIdLocal()) {

            if (this.canPlayName == null) {
                if (resources == null)
                    return " ";
                this.canPlayName = resources.getString(R.string.my_lists_can_play);
            }

            return this.canPlayName;
        }
        else if (this.listType == SongListType.CANT_PLAY.getIdLocal()) {

            if (this.cantPlayName == null) {
                if (resources == null)
                    return " ";
                this.cantPlayName = resources.getString(R.string.my_lists_cant_play);
            }

            return this.cantPlayName;
        }
        else {
            // Common lists, and any other type code, show the stored name, which may be null.
            return this.name;
        }
    }

    public Long getId() {
        return id;
    }

    public Long getIdCifraClub() {
        return idCifraClub;
    }

    /**
     * Converts listType to int; a listType set to null directly would throw here.
     */
    public int getListType() {
        return listType;
    }

    public String getName() {
        return name;
    }

    public Integer getNumOfSongs() {
        return numOfSongs;
    }

    public Integer getOrder() {
        return order;
    }

    /**
     * Example: numOfSongs 12 with 12 cifras gives true, while 11 gives false. A null count or a
     * null list is never complete.
     */
    public boolean isAllCifrasLoaded() {
        if (this.numOfSongs != null && this.cifras != null && this.cifras.size() == this.numOfSongs)
            return true;
        else
            return false;
    }

    public boolean isCommonList() {
        return this.listType == SongListType.COMMON.getIdLocal();
    }

    /**
     * True for either of the two play-status list types.
     */
    public boolean isDidOrWillPlayList() {
        return this.listType == SongListType.CAN_PLAY.getIdLocal() || this.listType == SongListType.CANT_PLAY.getIdLocal();
    }

    public boolean isFavoritList() {
        return this.listType == SongListType.FAVORITE.getIdLocal();
    }

    public boolean isMostRecentList() {
        return this.listType == SongListType.MOST_RECENT.getIdLocal();
    }

    public void setCifras(ArrayList<CifraApiV2Entity> cifras) {
        this.cifras = cifras;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdCifraClub(Long idCifraClub) {
        this.idCifraClub = idCifraClub;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumOfSongs(Integer numOfSongs) {
        this.numOfSongs = numOfSongs;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor: id, name, listType, numOfSongs,
        // cifras, idCifraClub. writeValue tags each boxed value, so nulls are carried across.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeValue(this.listType);
        dest.writeValue(this.numOfSongs);
        // Each cifra is written through its own Parcelable form and read back with
        // CifraApiV2Entity.CREATOR.
        dest.writeTypedList(this.cifras);
        dest.writeValue(this.idCifraClub);
    }

    public SongListApiV2Entity(Parcel in) {
        this.listType = SongListType.COMMON.getIdLocal();
        // readTypedList fills a list passed to it, so an empty one is created first.
        this.cifras = new ArrayList<CifraApiV2Entity>();
        this.id = (Long) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.listType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.numOfSongs = (Integer) in.readValue(Integer.class.getClassLoader());
        in.readTypedList(cifras, CifraApiV2Entity.CREATOR);
        // Restored objects keep order and the name caches null, since neither is written; names
        // are resolved again from resources on demand.
        this.idCifraClub = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<SongListApiV2Entity> CREATOR = new Parcelable.Creator<SongListApiV2Entity>() {
        @Override
        public SongListApiV2Entity createFromParcel(Parcel source) {
            return new SongListApiV2Entity(source);
        }

        @Override
        public SongListApiV2Entity[] newArray(int size) {
            return new SongListApiV2Entity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
