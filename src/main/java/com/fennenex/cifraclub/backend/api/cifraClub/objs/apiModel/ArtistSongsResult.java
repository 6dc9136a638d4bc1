package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This class is used to map the data returned by the Api for the songs of an artist.
 * It is used by Gson to serialize/deserialize the json objects used by the api.
 */
public class ArtistSongsResult
{
    // ************************************************************************
    // ************************ Entity variables ******************************
    // ************************************************************************
    @SerializedName( "url_instrumentos" )
    public HashMap< String, String > urlInstruments;
    /**
     * Any of these fields stays null if its key is absent from the response, so callers must check
     * before iterating.
     */
    @SerializedName( "geral" )
    public ArrayList< ArtistSongResult > alphabetic;
    @SerializedName( "tops" )
    public ArrayList< ArtistSongResult >tops;
    @SerializedName( "artista" )
    public String artistName;

    // ************************************************************************
    // ******************************** Getters *******************************
    // ************************************************************************
    public ArrayList< ArtistSongResult > getAlphabetic()
    {
        return alphabetic;
    }

    public String getArtistName()
    {
        return artistName;
    }

    public ArrayList< ArtistSongResult > getTops()
    {
        return tops;
    }

    /**
     * Keys and values are kept exactly as received from the API. No lookup or validation is done
     * here.
     */
    public HashMap< String, String > getUrlInstruments()
    {
        return urlInstruments;
    }
}
