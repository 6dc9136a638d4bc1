/*
 * Retrofit endpoints for syncing user song lists: one GET fetches all lists and one POST sends a
 * list in progress and gets back the stored list. Both take the same expiry and authorization
 * headers and a raw, pre-encoded path.
 */
package com.fennenex.cifraclub.backend.api.retrofit;

import com.fennenex.cifraclub.database.domain.models.old.SyncList;
import com.fennenex.cifraclub.database.domain.models.old.SyncListInProgress;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;


public interface MyListsApiService {

    String URL = "url", AUTHORIZATION = "Authorization", X_EXPIRES = "x-expires";

    @GET("{url}")
    Call<List<SyncList>> getLists(
            @Header(X_EXPIRES) String expirationTime,
            @Header(AUTHORIZATION) String auth,
            @Path(value = URL, encoded = true) String url
    );

    /**
     * Retrofit binds parameters by annotation, so the body appearing before the path does not
     * matter.
     */
    @POST("{url}")
    Call<SyncList> postList(
            @Header(X_EXPIRES) String expirationTime,
            @Header(AUTHORIZATION) String auth,
            @Body SyncListInProgress entity,
            @Path(value = URL, encoded = true) String url
    );

}
