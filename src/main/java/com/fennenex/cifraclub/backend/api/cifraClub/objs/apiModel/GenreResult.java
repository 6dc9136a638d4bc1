package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * This class is used to map the genre lists returned by the Api.
 * It is used by Gson to serialize/deserialize the json objects used by the api.
 */
public class GenreResult
{
    // ************************************************************************
    // ************************ Entity variables ******************************
    // ************************************************************************
    @SerializedName( "geral" )
    public ArrayList< GenreApiV2Entity > all;
    /**
     * Either list stays null if its key is missing from the response. Callers must check before
     * use.
     */
    @SerializedName( "tops" )
    public ArrayList< GenreApiV2Entity > tops;

    // ************************************************************************
    // ******************************** Getters *******************************
    // ************************************************************************
    public ArrayList< GenreApiV2Entity > getAll()
    {
        return all;
    }

    public ArrayList< GenreApiV2Entity > getTops()
    {
        return tops;
    }
}
