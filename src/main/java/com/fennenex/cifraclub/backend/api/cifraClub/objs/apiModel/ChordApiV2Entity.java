/*
 * Holds the chord diagrams for one chord name, one list of strings per instrument, plus an alt
 * string. @UseStag pairs the class with ChordApiV2Entity$TypeAdapter, which creates instances
 * through the no-arg constructor and fills the public fields directly. For passing between Android
 * components, writeToParcel and the parcel constructor move the seven lists and then the two
 * strings in one fixed order. After a JSON read an absent list is null, but after a parcel round
 * trip every list field holds a list object.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.vimeo.stag.UseStag;

import java.util.ArrayList;

/**
 * This entity is used to map all the data returned by the Cifraclub api related to a chord diagram.
 * It is used by Gson to serialize/deserialize the json objects used by the api.
 *
 * The chord diagrams are split by instrument: guitar, cavaco, keyboard, ukulele and
 * viola caipira in 'D', 'E' and 'Ra' tunings. All these diagrams are stored
 * here in this object.
 */
@SuppressWarnings( "unused" )
@UseStag
public class ChordApiV2Entity implements Parcelable
{
    // ************************************************************************
    // ************************ Entity variables ******************************
    // ************************************************************************
    @SerializedName( "chord" )
    public String name;

    @SerializedName( "alt" )
    public String alt;

    @SerializedName( "guitar" )
    public ArrayList< String > guitar;

    @SerializedName( "keyboard" )
    public ArrayList< String > keyboard;

    @SerializedName( "cavaco" )
    public ArrayList< String > cavaco;

    @SerializedName( "ukulele" )
    public ArrayList< String > ukulele;

    /**
     * The JSON key "viola" maps to the D tuning; the E and RA tunings use "viola_mi" and
     * "viola_ra".
     */
    @SerializedName( "viola" )
    public ArrayList< String > violaCaipiraD;

    @SerializedName( "viola_mi" )
    public ArrayList< String > violaCaipiraE;

    @SerializedName( "viola_ra" )
    public ArrayList< String > violaCaipiraRA;

    // ************************************************************************
    // ************************** Constructors ********************************
    // ************************************************************************
    public ChordApiV2Entity()
    {
    }

    // ************************************************************************
    // ******************************** Getters *******************************
    // ************************************************************************
    public String getAlt()
    {
        return alt;
    }

    public ArrayList< String > getCavaco()
    {
        return cavaco;
    }

    public ArrayList< String > getGuitar()
    {
        // Returns the stored list itself, not a copy, so a caller's changes to it show up in this
        // entity.
        return guitar;
    }

    public ArrayList<String> getKeyboard()
    {
        return keyboard;
    }

    public String getName()
    {
        return name;
    }

    public ArrayList< String> getUkulele()
    {
        return ukulele;
    }

    public ArrayList< String> getViolaCaipiraD()
    {
        return violaCaipiraD;
    }

    public ArrayList< String> getViolaCaipiraE()
    {
        return violaCaipiraE;
    }

    public ArrayList< String> getViolaCaipiraRA()
    {
        return violaCaipiraRA;
    }

    public void setAlt( String alt )
    {
        this.alt = alt;
    }

    public void setCavaco( ArrayList<String> cavaco )
    {
        this.cavaco = cavaco;
    }

    public void setGuitar( ArrayList<String> guitar )
    {
        // Stores the given list reference without copying it, so later changes to that list also
        // change this entity.
        this.guitar = guitar;
    }

    public void setKeyboard( ArrayList< String > keyboard )
    {
        this.keyboard = keyboard;
    }

    public void setName( String name )
    {
        this.name = name;
    }

    public void setUkulele( ArrayList< String > ukulele )
    {
        this.ukulele = ukulele;
    }

    public void setViolaCaipiraD( ArrayList<String> violaCaipiraD )
    {
        this.violaCaipiraD = violaCaipiraD;
    }

    public void setViolaCaipiraE( ArrayList<String> violaCaipiraE )
    {
        this.violaCaipiraE = violaCaipiraE;
    }

    public void setViolaCaipiraRA( ArrayList<String> violaCaipiraRA )
    {
        this.violaCaipiraRA = violaCaipiraRA;
    }

    // ************************************************************************
    // **************************** Parcel contract ***************************
    // ************************************************************************
    public ChordApiV2Entity( Parcel in )
    {
        // Each list is created before reading because readStringList fills a list it is given. As
        // a result no list field is null after unparceling, even one that was null when written.
        guitar = new ArrayList<>();
        cavaco = new ArrayList<>();
        keyboard = new ArrayList<>();
        ukulele = new ArrayList<>();
        violaCaipiraD = new ArrayList<>();
        violaCaipiraE = new ArrayList<>();
        violaCaipiraRA = new ArrayList<>();

        // The read order must match writeToParcel exactly: guitar, cavaco, keyboard, ukulele, the
        // three viola tunings, then name and alt. This differs from the order the fields are
        // declared in.
        in.readStringList( guitar );
        in.readStringList( cavaco );
        in.readStringList( keyboard );
        in.readStringList( ukulele );
        in.readStringList( violaCaipiraD );
        in.readStringList( violaCaipiraE );
        in.readStringList( violaCaipiraRA );
        // The two strings come after all seven lists; Parcel keeps no field names, so they must be
        // read back at the same position.
        name = in.readString();
        alt = in.readString();
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeStringList( this.guitar );
        dest.writeStringList( this.cavaco );
        dest.writeStringList( this.keyboard );
        dest.writeStringList( this.ukulele );
        dest.writeStringList( this.violaCaipiraD );
        dest.writeStringList( this.violaCaipiraE );
        dest.writeStringList( this.violaCaipiraRA );
        dest.writeString( this.name );
        dest.writeString( this.alt );
    }

    /**
     * Gson's default field handling leaves out static fields, and transient also keeps this one
     * out of serialization. Android finds this field by the name CREATOR when unparceling.
     */
    public static final transient Parcelable.Creator< ChordApiV2Entity > CREATOR
            = new Parcelable.Creator< ChordApiV2Entity >()
    {
        @Override
        public ChordApiV2Entity createFromParcel( Parcel source )
        {
            // Delegates to the parcel constructor, so its read order is the one that applies.
            return new ChordApiV2Entity( source );
        }

        @Override
        public ChordApiV2Entity[] newArray( int size )
        {
            return new ChordApiV2Entity[ size ];
        }
    };
}
