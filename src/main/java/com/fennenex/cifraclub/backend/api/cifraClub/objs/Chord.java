/*
 * Chord shape data for one chord name: an alternate name and lists of strings for guitar, cavaco
 * and keyboard, filled by Gson or rebuilt from an Android Parcel. The Parcel constructor and
 * writeToParcel must read and write the same fields in the same order, starting with the three
 * lists and ending with the two strings.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Chord implements Parcelable {
    @SerializedName("chord")
    public String chord;

    @SerializedName("alt")
    public String alt;

    /**
     * Lists start empty because Parcel.readStringList fills an existing list rather than creating
     * one.
     */
    @SerializedName("guitar")
    public ArrayList<String> guitar = new ArrayList<>();

    @SerializedName("cavaco")
    public ArrayList<String> cavaco = new ArrayList<>();

    @SerializedName("keyboard")
    public ArrayList<String> keyboard = new ArrayList<>();

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one side without the
     * other shifts every later value.
     */
    public Chord(Parcel in) {
        in.readStringList(guitar);
        in.readStringList(cavaco);
        in.readStringList(keyboard);
        chord = in.readString();
        alt = in.readString();
    }


    // GETTERS AND SETTERS
    public String getChord() {
        return chord;
    }

    public String getAlt() {
        return alt;
    }

    public ArrayList<String> getGuitar() {
        return guitar;
    }

    public ArrayList<String> getCavaco() {
        return cavaco;
    }

    public ArrayList<String> getKeyboard() {
        return keyboard;
    }

    // PARCELABLE METHODS
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringList(guitar);
        parcel.writeStringList(cavaco);
        parcel.writeStringList(keyboard);
        parcel.writeString(chord);
        parcel.writeString(alt);
    }

    /**
     * Lets Android rebuild Chord instances and arrays from a Parcel by delegating to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<Chord> CREATOR = new Parcelable.Creator<Chord>() {
        public Chord createFromParcel(Parcel in) {
            return new Chord(in);
        }

        public Chord[] newArray(int size) {
            return new Chord[size];
        }
    };

}
