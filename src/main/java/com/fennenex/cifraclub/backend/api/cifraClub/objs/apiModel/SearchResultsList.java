/*
 * Maps the response part of a search reply: numFound is the reported hit count, and docs become
 * SearchItemApiV2Entity items. results stays null when docs is absent.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchResultsList {

    @SerializedName("numFound")
    public int numFound;
    @SerializedName("docs")
    public ArrayList<SearchItemApiV2Entity> results;

    public SearchResultsList() {

    }

    public int getNumFound() {
        return numFound;
    }

    public ArrayList<SearchItemApiV2Entity> getResults() {
        return results;
    }
}
