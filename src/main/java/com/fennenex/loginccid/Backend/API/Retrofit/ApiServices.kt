/*
 * Declares the Retrofit calls: a city search whose path and query are sent without URL encoding,
 * and three calls to one GraphQL path that return the raw reply body as a String.
 */
package com.fennenex.loginccid.Backend.API.Retrofit

import com.fennenex.loginccid.Backend.CityData
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.ArrayList

/**
 * Interface for all API Services
 */

interface ApiServices {

    //Get city
    @GET("{url}")
    fun getCityResult(@Path("url", encoded = true) url: String, @Query("q", encoded = true) query: String): Call<ArrayList<CityData>>

    //Post new user
    @Multipart
    @POST("/api/graphql")
    fun postSignUpWithImage(@Part image: ArrayList<MultipartBody.Part>, @Part("payload") bodyMap: RequestBody) : Call<String>

    /**
     * Sends the whole GraphQL request as the body, with no file parts.
     */
    @POST("/api/graphql")
    fun postSignUp(@Body bodyMap: RequestBody): Call<String>

    /**
     * Same multipart shape as sign-up with image: the files travel as parts and the payload part
     * names the mutation.
     */
    @Multipart
    @POST("/api/graphql")
    fun updatePictureAndCover(@Part image: ArrayList<MultipartBody.Part>, @Part("payload") bodyMap: RequestBody): Call<String>
}
