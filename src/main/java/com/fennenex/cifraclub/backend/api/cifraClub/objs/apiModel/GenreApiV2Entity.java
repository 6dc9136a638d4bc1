/*
 * Holds one music genre from the Cifraclub API: id, name, url, an access count kept as a string
 * and an int artist count. @UseStag pairs it with GenreApiV2Entity$TypeAdapter, which builds it
 * with the no-arg constructor and fills it through the setters. It also implements Parcelable so
 * ArtistApiV2Entity can nest it in its own parcel. writeToParcel and the parcel constructor share
 * one field order.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.vimeo.stag.UseStag;

/**
 * This entity is used to map all the genre data returned by the Cifraclub api.
 * It is used by Gson to serialize/deserialize the json objects used by the api.
 */
@SuppressWarnings( "unused" )
@UseStag
public class GenreApiV2Entity implements Parcelable
{
    // ************************************************************************
    // ************************ Entity variables ******************************
    // ************************************************************************
    @SerializedName( "id" )
    public String id;
    @SerializedName( "nome" )
    public String name;
    @SerializedName( "url" )
    public String url;
    /**
     * Stored as a String, unlike the int hits of ArtistApiV2Entity, so reading it does no numeric
     * parsing.
     */
    @SerializedName( "acessos" )
    public String hits;
    /**
     * Stays 0 when the key "total_artistas" is absent.
     */
    @SerializedName( "total_artistas" )
    public int numArtists;

    // ************************************************************************
    // ************************** Constructors ********************************
    // ************************************************************************
    public GenreApiV2Entity()
    {
    }

    /**
     * Leaves hits null and numArtists at 0.
     */
    public GenreApiV2Entity( String id, String name, String url )
    {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    // ************************************************************************
    // ******************************** Getters *******************************
    // ************************************************************************
    public String getHits()
    {
        return hits;
    }

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public int getNumArtists()
    {
        return numArtists;
    }

    public String getUrl()
    {
        return url;
    }

    // ************************************************************************
    // ******************************** Setters *******************************
    // ************************************************************************
    public void setHits( String hits )
    {
        this.hits = hits;
    }

    public void setId( String id )
    {
        this.id = id;
    }

    public void setName( String name )
    {
        this.name = name;
    }

    public void setNumArtists( int numArtists )
    {
        this.numArtists = numArtists;
    }

    public void setUrl( String url )
    {
        this.url = url;
    }

    // ************************************************************************
    // **************************** Parcel contract ***************************
    // ************************************************************************
    public GenreApiV2Entity( Parcel in )
    {
        // The read order must match writeToParcel: id, name, url, hits, numArtists.
        // ArtistApiV2Entity's readParcelable reaches this constructor through CREATOR.
        id = in.readString();
        name = in.readString();
        url = in.readString();
        hits = in.readString();
        numArtists = in.readInt();
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeString( id );
        dest.writeString( name );
        dest.writeString( url );
        dest.writeString( hits );
        dest.writeInt( numArtists );
    }

    /**
     * ArtistApiV2Entity's readParcelable finds this field by the name CREATOR through the
     * GenreApiV2Entity class loader. Being static and transient, it is left out of JSON mapping.
     */
    public static final transient Parcelable.Creator< GenreApiV2Entity > CREATOR
            = new Parcelable.Creator< GenreApiV2Entity >()
    {
        @Override
        public GenreApiV2Entity createFromParcel( Parcel source )
        {
            return new GenreApiV2Entity( source );
        }

        @Override
        public GenreApiV2Entity[] newArray( int size )
        {
            return new GenreApiV2Entity[ size ];
        }
    };
}
