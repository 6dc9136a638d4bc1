/*
 * Gson wrapper that unpacks the "response" object of a search reply.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs;

import com.google.gson.annotations.SerializedName;

public class SearchResponse {
    @SerializedName("response")
    private SearchResultsList response;

    public SearchResultsList getResponse() {
        return response;
    }
}
