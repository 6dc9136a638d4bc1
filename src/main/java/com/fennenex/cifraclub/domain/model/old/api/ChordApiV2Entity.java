/*
 * Holds one chord from the API: its name, an alt string and, per instrument, a list of shape
 * strings under JSON keys such as guitar, cavaco and viola_mi. Gson fills the public fields
 * through adapters that Stag generates for the @UseStag class. The object travels between Android
 * components as a Parcelable whose constructor reads the lists and strings back in writeToParcel's
 * order.
 */
package com.fennenex.cifraclub.domain.model.old.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.vimeo.stag.UseStag;

import java.util.ArrayList;

@UseStag
public class ChordApiV2Entity implements Parcelable {

    @SerializedName("guitar")
    public ArrayList<String> guitar;

    @SerializedName("cavaco")
    public ArrayList<String> cavaco;

    @SerializedName("keyboard")
    public ArrayList<String> keyboard;

    @SerializedName("ukulele")
    public ArrayList<String> ukulele;

    /**
     * The three viola lists map to the keys viola, viola_mi and viola_ra; a key missing from the
     * JSON leaves its list null.
     */
    @SerializedName("viola")
    public ArrayList<String> violaCaipiraD;

    @SerializedName("viola_mi")
    public ArrayList<String> violaCaipiraE;

    @SerializedName("viola_ra")
    public ArrayList<String> violaCaipiraRA;

    /**
     * Serialized under the key alt and carried as a plain string.
     */
    @SerializedName("alt")
    public String alt;

    @SerializedName("chord")
    public String name;

    /**
     * Gson and Stag use this no-arg constructor to create the object before filling its fields.
     */
    public ChordApiV2Entity() {}

    public String getAlt() {
        return alt;
    }

    public ArrayList<String> getCavaco() {
        return cavaco;
    }

    public ArrayList<String> getGuitar() {
        return guitar;
    }

    public ArrayList<String> getKeyboard() {
        return keyboard;
    }

    public String getName() {
        return name;
    }

    public ArrayList<String> getUkulele() {
        return ukulele;
    }

    public ArrayList<String> getViolaCaipiraD() {
        return violaCaipiraD;
    }

    public ArrayList<String> getViolaCaipiraE() {
        return violaCaipiraE;
    }

    public ArrayList<String> getViolaCaipiraRA() {
        return violaCaipiraRA;
    }

    public void setAlt(String alt) {
        this.alt = alt;
    }

    public void setCavaco(ArrayList<String> cavaco) {
        this.cavaco = cavaco;
    }

    public void setGuitar(ArrayList<String> guitar) {
        this.guitar = guitar;
    }

    public void setKeyboard(ArrayList<String> keyboard) {
        this.keyboard = keyboard;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUkulele(ArrayList<String> ukulele) {
        this.ukulele = ukulele;
    }

    public void setViolaCaipiraD(ArrayList<String> violaCaipiraD) {
        this.violaCaipiraD = violaCaipiraD;
    }

    public void setViolaCaipiraE(ArrayList<String> violaCaipiraE) {
        this.violaCaipiraE = violaCaipiraE;
    }

    public void setViolaCaipiraRA(ArrayList<String> violaCaipiraRA) {
        this.violaCaipiraRA = violaCaipiraRA;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Seven lists and then name and alt; the Parcel constructor must read in this same order.
        parcel.writeStringList(guitar);
        parcel.writeStringList(cavaco);
        parcel.writeStringList(keyboard);
        parcel.writeStringList(ukulele);
        parcel.writeStringList(violaCaipiraD);
        parcel.writeStringList(violaCaipiraE);
        parcel.writeStringList(violaCaipiraRA);
        parcel.writeString(name);
        parcel.writeString(alt);
    }

    /**
     * Each list is created first because readStringList fills an existing list. After unparceling
     * every list is therefore a non-null object, even if null was written.
     */
    public ChordApiV2Entity(Parcel in) {
        guitar = new ArrayList<>();
        cavaco = new ArrayList<>();
        keyboard = new ArrayList<>();
        ukulele = new ArrayList<>();
        violaCaipiraD = new ArrayList<>();
        violaCaipiraE = new ArrayList<>();
        violaCaipiraRA = new ArrayList<>();

        in.readStringList(guitar);
        in.readStringList(cavaco);
        in.readStringList(keyboard);
        in.readStringList(ukulele);
        in.readStringList(violaCaipiraD);
        in.readStringList(violaCaipiraE);
        in.readStringList(violaCaipiraRA);
        name = in.readString();
        alt = in.readString();
    }

    /**
     * Static and transient, so it stays out of Gson's field mapping; Android uses it to rebuild
     * the object from a Parcel.
     */
    public static final transient Parcelable.Creator<ChordApiV2Entity> CREATOR = new Parcelable.Creator<ChordApiV2Entity>() {
        @Override
        public ChordApiV2Entity createFromParcel(Parcel in) {
            return new ChordApiV2Entity(in);
        }

        @Override
        public ChordApiV2Entity[] newArray(int size) {
            return new ChordApiV2Entity[size];
        }
    };
}
