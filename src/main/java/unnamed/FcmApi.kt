/*
 * Retrofit call that posts an FCMRelation to fcm/register, with the user token sent as
 * X-Authorization.
 */
package unnamed

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface FcmApi {
    @POST("fcm/register")
    fun registerFcmToken(@Header("X-Authorization") userToken: String, @Body postValidate: FCMRelation): Call<String>
}
