/*
 * Holds the chord shapes one song needs on one instrument, tied to a song version, for Gson JSON,
 * Android Parcel transport and construction from a zi1 entity. The chord list moves between its
 * list form and a JSON string through getChordListGson and the String overload of setChordList,
 * each using a fresh Gson instance. Only id, songVersion and instrument are parcelled, so a
 * receiver gets a null chordList.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.Model_2_0;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.fennenex.cifraclub.Backend.Cifra.StringsInstrumentChord;

import java.util.ArrayList;

import unnamed.zi1;

/*
Chords for a specific intrument
*/
public class SongChord implements Parcelable {

    @SerializedName(value = "id", alternate = {"_id"})
    public Long id;

    @SerializedName("song_version")
    public Long songVersion; // current version for this song

    /**
     * Gson maps this field by the annotation's key exactly as spelled there, not by the field
     * name, so incoming JSON must use that key.
     */
    @SerializedName("intrument")
    public String instrument;

    @SerializedName("chords")
    public ArrayList<StringsInstrumentChord> chordList; // chords needed to play this song

    public SongChord() {

    }

    public ArrayList<StringsInstrumentChord> getChordList() {
        return chordList;
    }

    /**
     * A null chordList serializes to the text "null", and an empty list to "[]".
     */
    public String getChordListGson() {
        return new Gson().toJson(chordList);
    }

    public Long getId() {
        return id;
    }

    public String getInstrument() {
        return instrument;
    }

    public Long getSongVersion() {
        return songVersion;
    }

    public void setChordList(ArrayList<StringsInstrumentChord> chordList) {
        this.chordList = chordList;
    }

    public void setChordList(String json) {

        // The TypeToken keeps the element type, so Gson builds StringsInstrumentChord objects
        // rather than generic maps. A null or empty string yields a null list.
        this.chordList = new Gson().fromJson(json, new TypeToken<ArrayList<StringsInstrumentChord>>() {
        }.getType());
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public void setSongVersion(Long songVersion) {
        this.songVersion = songVersion;
    }

    //****************
    //*  PARCELABLE  *
    //****************
    @Override
   public int describeContents() {
      return 0;
   }

    // Parcelling part
    public SongChord(Parcel in) {
        // Reads must follow writeToParcel's order exactly: id, songVersion, instrument.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.songVersion = (Long) in.readValue(Long.class.getClassLoader());
        this.instrument = in.readString();
    }

    @Override
   public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.songVersion);
        dest.writeString(instrument);
    }

    public static final Parcelable.Creator<SongChord> CREATOR = new Parcelable.Creator<SongChord>() {
        @Override
        public SongChord createFromParcel(Parcel source) {
            return new SongChord(source);
        }

        @Override
        public SongChord[] newArray(int size) {
            return new SongChord[size];
        }
    };
    //**********************
    //*  -END- PARCELABLE  *
    //**********************

    //  *****************************************
    //  *** CONSTRUCTOR FROM DATABASE ENTITY ***
    //  *****************************************
    public SongChord(zi1 entity) {
        id = entity.b();
        songVersion = entity.d();
        instrument = entity.c();
        // entity.a() goes through setChordList rather than straight into the field, so the
        // overload matching its type does any conversion.
        setChordList(entity.a());
    }
}
