package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.SongbookModel;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a songbook song's artist (the keys of the songbook API's artist object).
 */
public class ArtistAPIV3 {
    @SerializedName("id")    public long id;
    @SerializedName("name")  public String name;
    @SerializedName("url")   public String url;
    @SerializedName("image") public String image;
}
