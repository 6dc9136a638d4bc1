/*
 * Pairs a song version and an instrument with a list of chords, moving the list to and from a JSON
 * string with Gson. It can be built from a Parcel or a HistoryEntity. The Parcel carries only id,
 * songVersion and instrument, so a rebuilt copy has a null chord list.
 */
package com.fennenex.cifraclub.database.domain.models.old;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.fennenex.cifraclub.domain.model.old.StringsInstrumentChord;

import java.util.ArrayList;

import unnamed.HistoryEntity;

public class SongChord implements Parcelable {
    @SerializedName(value="id", alternate="_id")
    private Long id;
    @SerializedName("song_version")
    private Long songVersion;
    @SerializedName("intrument")
    private String instrument;
    @SerializedName("chords")
    private ArrayList<StringsInstrumentChord> chordList;

    public SongChord(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        songVersion = (Long) in.readValue(Long.class.getClassLoader());
        instrument = in.readString();
    }

    public SongChord(HistoryEntity historyEntity) {
        id = historyEntity.getId();
        songVersion = historyEntity.getSongVersion();
        instrument = historyEntity.getInstrument();
        setChordList(historyEntity.getChords());
    }

    public static final Creator<SongChord> CREATOR = new Creator<SongChord>() {
        @Override
        public SongChord createFromParcel(Parcel in) {
            return new SongChord(in);
        }

        @Override
        public SongChord[] newArray(int size) {
            return new SongChord[size];
        }
    };

    public ArrayList<StringsInstrumentChord> getChordList() {
        return chordList;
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

    public void setChordList(String chordListGson) {
        // The TypeToken subclass keeps the generic type so Gson builds StringsInstrumentChord
        // elements rather than maps; a null string leaves the list null.
        this.chordList = new Gson().fromJson(chordListGson, new TypeToken<ArrayList<StringsInstrumentChord>>() {}.getType());
    }

    public String getChordListGson() {
        // A null list serializes to the JSON text "null".
        return new Gson().toJson(this.chordList);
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

    public void setChordList(ArrayList<StringsInstrumentChord> chordList) {
        this.chordList = chordList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match SongChord(Parcel); chordList is not written.
        dest.writeValue(id);
        dest.writeValue(songVersion);
        dest.writeString(instrument);
    }
}
