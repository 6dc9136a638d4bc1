package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * This class is used to map the top artists and top songs returned by the Api.
 * It is used by Gson to serialize/deserialize the json objects used by the api.
 */
public class HomeResult
{
    // ************************************************************************
    // ************************ Entity variables ******************************
    // ************************************************************************
    @SerializedName( "musicas" )
    public ArrayList< SongApiV2Entity > topSongs;
    /**
     * Either list stays null when its key is absent. Each artist's genre may also be null, which
     * getArtistBusinessObject passes on as null.
     */
    @SerializedName( "artistas" )
    public ArrayList< ArtistApiV2Entity > topArtists;

    // ************************************************************************
    // ******************************** Getters *******************************
    // ************************************************************************
    public ArrayList< ArtistApiV2Entity > getTopArtists()
    {
        return topArtists;
    }

    public ArrayList< SongApiV2Entity > getTopSongs()
    {
        return topSongs;
    }
}
