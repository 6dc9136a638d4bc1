/*
 * Holds a named list of Cifra songs that can be passed between Android components as a Parcelable.
 * The list type decides how getName behaves: most-recent and favourite lists show a localized
 * title taken from resources and cached, while other lists show the stored name. Songs can be
 * added one at a time or in bulk, and numOfSongs records an expected total that isAllCifrasLoaded
 * compares with the songs held. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.fennenex.cifraclub.R;

import java.util.ArrayList;

import unnamed.ListType;

public class SongList implements Parcelable {

    private Integer id;
    private String name;
    private ArrayList<Cifra> cifras;
    /**
     * Defaults to the common list type, the value isCommonList tests for, so the first two constructors always
     * build a common list.
     */
    private Integer listType = ListType.COMMON.getIdLocal();
    private Integer numOfSongs;

    /**
     * Cached localized titles, filled on the first getName call that has resources. They are not
     * written to the parcel, so an unparcelled list fetches them again.
     */
    private String mostRecentName = null;
    private String favoritName = null;

    public SongList(Integer id, String name, ArrayList<Cifra> cifras) {
        this.id = id;
        this.name = name;
        this.cifras = cifras;
    }

    /**
     * Leaves id, cifras and numOfSongs null, while listType keeps its common default.
     */
    public SongList(String name) {
        this.name = name;
    }

    public SongList(Integer id, String name, ArrayList<Cifra> cifras, int listType) {
        this.id = id;
        this.name = name;
        this.cifras = cifras;
        this.listType = listType;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName(Resources resources) {
        if (isMostRecentList()) {
            // With no cached title and no resources, a single space is returned and nothing is
            // cached, so a later call with resources still fills the cache.
            if (mostRecentName == null) {
                if (resources != null) {
                    mostRecentName = resources.getString(R.string.my_lists_my_recent_songs);
                } else {
                    return " ";
                }
            }
            return mostRecentName;
        } else if (isFavoritList()) {
            if (favoritName == null) {
                if (resources != null) {
                    favoritName = resources.getString(R.string.my_lists_my_favorite);
                } else {
                    return " ";
                }
            }
            return favoritName;
        } else {
            return name;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * When no songs are held, each call returns a fresh empty list, so adding to it doesn't change
     * this list; addSong creates and keeps the list.
     */
    public ArrayList<Cifra> getCifras() {
        return (cifras != null) ? cifras : new ArrayList<Cifra>();
    }

    public void addSong(Cifra cifra) {
        if (this.cifras == null) {
            this.cifras = new ArrayList<>();
        }
        this.cifras.add(cifra);
    }

    public void addSongs(ArrayList<Cifra> cifras) {

        // If no list exists yet, the given list itself is adopted, so later additions also appear
        // in the caller's list.
        if (this.cifras != null) {
            this.cifras.addAll(cifras);
        } else {
            setCifras(cifras);
        }
    }

    public void setCifras(ArrayList<Cifra> cifras) {
        this.cifras = cifras;
    }

    public int getListType() {
        return listType;
    }

    public boolean isMostRecentList() {
        return listType == ListType.MOST_RECENT.getIdLocal();
    }

    public boolean isFavoritList() {
        return listType == ListType.FAVORITE.getIdLocal();
    }

    public boolean isCommonList() {
        return listType == ListType.COMMON.getIdLocal();
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public Integer getNumOfSongs() {
        return numOfSongs;
    }

    public void setNumOfSongs(Integer numOfSongs) {
        this.numOfSongs = numOfSongs;
    }

    /**
     * True only when both are known and equal. For example, numOfSongs 12 with 12 cifras loaded
     * gives true, and 12 expected with 5 loaded gives false.
     */
    public boolean isAllCifrasLoaded() {
        return (numOfSongs != null && cifras != null &&
                cifras.size() == numOfSongs) ? true : false;
    }

    public SongList(Parcel in) {
        // Starts with an empty list so readTypedList has one to fill. The reads below must stay in
        // writeToParcel's order.
        cifras = new ArrayList<>();
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        listType = (Integer) in.readValue(Integer.class.getClassLoader());
        numOfSongs = (Integer) in.readValue(Integer.class.getClassLoader());
        in.readTypedList(cifras, Cifra.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeValue(listType);
        dest.writeValue(numOfSongs);
        dest.writeTypedList(cifras);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SongList> CREATOR = new Parcelable.Creator<SongList>() {
        @Override
        public SongList createFromParcel(Parcel in) {
            return new SongList(in);
        }

        @Override
        public SongList[] newArray(int size) {
            return new SongList[size];
        }
    };
}
