/*
 * Holds one artist as the Cifraclub API sends it, with JSON keys such as "nome" and "genero" bound
 * to fields by @SerializedName. It implements Parcelable so an artist can be passed between
 * Android components. getArtistBusinessObject turns it into an Artist, copying only the genre's
 * name and url into a new Genre. The parcel constructor and writeToParcel share one field order,
 * so a new field must be written and read at the same position in both.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fennenex.cifraclub.Backend.API.CifraClub.Objs.CifraV2Models.Artist;
import com.fennenex.cifraclub.Backend.API.CifraClub.Objs.CifraV2Models.Genre;

/**
 * This entity is used to map all the data returned by the Cifraclub api related to
 * an artist.
 * It is used by Gson to serialize/deserialize the json objects used by the api.
 */
@SuppressWarnings("unused")
public class ArtistApiV2Entity implements Parcelable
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
    @SerializedName( "hits" )
    public int hits;
    @SerializedName( "img" )
    public String image;
    /**
     * May stay null when the response has no genre object. getArtistBusinessObject then passes
     * a null genre.
     */
    @SerializedName( "genero" )
    public GenreApiV2Entity genre;

    // ************************************************************************
    // ************************** Constructors ********************************
    // ************************************************************************
    public ArtistApiV2Entity( String id, String name, String url )
    {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    /**
     * Leaves id null as well as image, hits at 0 and genre, so getArtistBusinessObject then builds
     * an Artist whose id is null.
     */
    public ArtistApiV2Entity( String name, String url )
    {
        this.name = name;
        this.url = url;
    }

    // ************************************************************************
    // ************************** Methods *************************************
    // ************************************************************************

    public Artist getArtistBusinessObject()
    {
        // When genre is not set a null Genre is passed. The genre id and
        // the last three Artist arguments are always passed as null.
        return new Artist( id,
                name,
                url,
                this.genre == null ? null : new Genre( null, this.genre.getName(), this.genre.getUrl() ),
                null,
                null,
                null );
    }

    // ************************************************************************
    // ******************************** Getters *******************************
    // ************************************************************************
    public GenreApiV2Entity getGenre()
    {
        return genre;
    }

    public int getHits()
    {
        return hits;
    }

    public String getId()
    {
        return id;
    }

    public String getImage()
    {
        return image;
    }

    public String getName()
    {
        return name;
    }

    public String getUrl()
    {
        return url;
    }

    /**
     * The only setter here; it lets a genre be attached after construction, and the next
     * getArtistBusinessObject call copies it.
     */
    public void setGenre( GenreApiV2Entity genre )
    {
        this.genre = genre;
    }

    // ************************************************************************
    // ************************** Parcel contract *****************************
    // ************************************************************************
    public ArtistApiV2Entity( Parcel in )
    {
        // Reads in exactly the order writeToParcel writes: id, name, url, image, hits, genre.
        // Parcel keeps no field names, so swapping any two reads would shift every later value
        // into the wrong field.
        id = in.readString();
        name = in.readString();
        url = in.readString();
        image = in.readString();
        hits = in.readInt();
        // readParcelable reads the class name that writeParcelable stored and builds the genre
        // through GenreApiV2Entity.CREATOR, found via the given class loader; a genre written as
        // null comes back null.
        genre = in.readParcelable( GenreApiV2Entity.class.getClassLoader() );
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
        dest.writeString( image );
        dest.writeInt( hits );
        // The flags are passed on so the nested genre is written under the same parcel flags as
        // this artist.
        dest.writeParcelable( genre, flags );
    }

    public static final Creator<ArtistApiV2Entity> CREATOR = new Creator<ArtistApiV2Entity>()
    {
        @Override
        public ArtistApiV2Entity createFromParcel( Parcel source )
        {
            // Delegates to the parcel constructor, so that constructor's read order is the one in
            // force.
            return new ArtistApiV2Entity( source );
        }

        @Override
        public ArtistApiV2Entity[] newArray( int size )
        {
            return new ArtistApiV2Entity[ size ];
        }
    };
}
