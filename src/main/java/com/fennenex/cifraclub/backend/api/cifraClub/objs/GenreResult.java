/*
 * Gson model for a genre listing, holding a "tops" list and a full "geral" list of genres.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GenreResult {

    @SerializedName("tops")
    private ArrayList<Genre> tops;

    @SerializedName("geral")
    private ArrayList<Genre> all;

    public ArrayList<Genre> getTops() {
        return tops;
    }

    public ArrayList<Genre> getAll() {
        return all;
    }
}
