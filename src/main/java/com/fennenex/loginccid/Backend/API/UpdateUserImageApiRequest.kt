/*
 * Uploads a new avatar image, a new cover image or both through one GraphQL multipart request and
 * reports the updated user through a listener. run adds one file part for each non-null image,
 * writes the JSON payload by hand so that it names those parts as mutation variables, and enqueues
 * the call. On a successful reply it copies the returned user fields onto the current user, or
 * onto a new UserProfile, and passes that with NO_ERROR. On failure it passes an empty UserProfile
 * with CONNECT_ERROR or INTERNAL_ERROR. When both images are null, nothing is sent and the
 * listener is not called.
 */
package com.fennenex.loginccid.Backend.API

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.fennenex.loginccid.Backend.API.Retrofit.ApiServices
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import unnamed.AuthManager
import unnamed.CitySearchError
import unnamed.AnalyticsHelper
import unnamed.UserProfile

/**
 * Runnable, so it can be handed to a worker thread; the request is enqueued, so run returns before
 * the listener fires.
 */
class UpdateUserImageApiRequest (val imageURI: Uri?, val coverPath: String?, val coverPosition: Int?, val context: Context, val listener: OnUserImageListener?) : Runnable  {

    interface OnUserImageListener {
        /**
         * On any error the profile passed is a new, empty UserProfile.
         */
        fun onUserImageResult(userData: UserProfile, error: CitySearchError)
    }

    /**
     * Passed to RetrofitConfig together with URL when the service is created.
     */
    private val MULTIPART = "multipart/form-data"
    private val PART_IMAGE = "image/*"
    private val PART_TEXT = "text/plain"
    private val URL = "https://auth.example/api/graphql/"
    /**
     * The string is already wrapped in escaped quotes, so it drops into the hand-built JSON as a
     * string value; the \$ stops Kotlin from reading $input as a template. The user fields asked
     * for here are the ones onResponse copies.
     */
    private val QUERY = "\"mutation UpdatePictureAndCover(\$input: UpdatePictureAndCoverInput!) { updatePictureAndCover(input: \$input) { clientMutationId,user{avatarUrl, birthdate,cityID,cityName,countryID,countryName,email,id,name,stateID,stateInitials,userID,cover{fullUrl,coverPosition},passwordDefined,verified } } }\""
    /**
     * The payload refers to the uploaded files by these part names, so a part name and its payload
     * value must change together.
     */
    private val IMAGE_NAME = "pic"
    private val COVER_NAME = "cover"
    /**
     * These keys keep their JSON quotes because run splices them straight into the payload
     * templates.
     */
    private val OPERATION_TITLE = "\"operationName\""
    private val OPERATION = "\"UpdatePictureAndCover\""
    private val QUERY_TITLE = "\"query\""
    private val VARIABLES_TITLE = "\"variables\""
    private val INPUT_TITLE = "\"input\""
    /**
     * Path to the user in the reply: data.updatePictureAndCover.user.
     */
    private val JSON_DATA = "data"
    private val JSON_FUNCTION = "updatePictureAndCover"
    private val JSON_USER_DATA = "user"
    private val gson: Gson = Gson()
    /**
     * Holds the labels of the images sent; it is a field so the callback can read it, and it is
     * logged only after a successful reply.
     */
    private var logImagesString = ""

    /**
     * Used for the GraphQL payload part.
     */
    private fun createPartFromString(partString: String) : RequestBody {
        return RequestBody.create(MediaType.parse(PART_TEXT), partString)
    }

    private fun prepareExternalFilePart(partName: String, filePath: String) : MultipartBody.Part {
        return prepareFilePart(partName, File(filePath))
    }

    private fun prepareFilePart(partName: String, file: File): MultipartBody.Part {
        val requestFile = RequestBody.create(MediaType.parse(PART_IMAGE), file)
        return MultipartBody.Part.createFormData(partName, file.name, requestFile)
    }

    /**
     * Reads the Uri's path as a path on disk.
     */
    private fun prepareInternalFilePart(partName: String, fileUri: Uri): MultipartBody.Part {
        return prepareFilePart(partName, File(fileUri.path!!))
    }

    override fun run() {
        // Thread.interrupted also clears the flag; an interrupted thread skips the upload and
        // reports INTERNAL_ERROR.
        if (!Thread.interrupted()) {
            val filePart: ArrayList<MultipartBody.Part> = ArrayList()
            if (imageURI != null || coverPath != null) {
                var imagePost = ""
                var coverPost = ""
                // Reset so that a second run of the same object does not add to the old labels.
                logImagesString = ""
                if (imageURI != null) {
                    logImagesString += AnalyticsHelper.imageLogLabel()
                    filePart.add(prepareInternalFilePart(IMAGE_NAME, imageURI))
                    // The trailing comma lets the next entry follow directly.
                    imagePost = "\"picture\": \"$IMAGE_NAME\" , "
                }
                if (coverPath != null) {
                    logImagesString += AnalyticsHelper.coverLogLabel()
                    filePart.add(prepareExternalFilePart(COVER_NAME, coverPath))
                    // coverPosition is written raw, so a null Int appears as the JSON literal
                    // null.
                    coverPost = "\"cover\": \"$COVER_NAME\" ,\"coverPosition\": $coverPosition , "
                }
                // With both images and position 3 this gives {"input": { "picture": "pic" ,
                // "cover": "cover" ,"coverPosition": 3 , "clientMutationId": ""}};
                // clientMutationId always comes last, so no trailing comma is left.
                val inputPart = String.format("{$INPUT_TITLE: %s}", "{ $imagePost$coverPost\"clientMutationId\": \"\"}")
                // Produces {"operationName" : "UpdatePictureAndCover","query": "mutation
                // …","variables": {"input": …}}.
                val bodyUser = String.format("{$OPERATION_TITLE : $OPERATION,$QUERY_TITLE: $QUERY,$VARIABLES_TITLE: %s}", inputPart)

                val body = createPartFromString(bodyUser)
                // If createService returns null, call is null, nothing is enqueued and the
                // listener is never called.
                val apiService = RetrofitConfig(URL, MULTIPART).createService()
                val call = apiService?.updatePictureAndCover(filePart, body)

                call?.enqueue(object : Callback<String> {
                    override fun onFailure(call: Call<String>?, t: Throwable?) {
                        listener?.onUserImageResult(UserProfile(), CitySearchError.CONNECT_ERROR)
                    }

                    override fun onResponse(call: Call<String>, response: Response<String>?) {
                        if (response != null) {
                            if (response.isSuccessful()) {
                                var userData = UserProfile()
                                AnalyticsHelper.logUpload(logImagesString)

                                // Starts from the current user when there is one, so any field the
                                // reply leaves out keeps its value.
                                AuthManager.currentUser?.let {
                                    userData = it
                                }

                                // A body that is not valid JSON, or that lacks a data object, is
                                // reported as INTERNAL_ERROR.
                                val jsonObj = try { JSONObject("${response.body()}") } catch (e: JSONException) { null }
                                val dataObj = jsonObj?.optJSONObject(JSON_DATA)
                                if (dataObj == null) {
                                    listener?.onUserImageResult(UserProfile(), CitySearchError.INTERNAL_ERROR)
                                    return
                                }
                                // A JSON null under updatePictureAndCover reads back as the string
                                // "null". In that case, or when there is no user key, userData is
                                // left unchanged but NO_ERROR is still reported.
                                val userDataString: UserProfile? = if (dataObj.getString(JSON_FUNCTION) == "null") {
                                    null
                                }
                                else {
                                    // getString returns the nested object as JSON text, which is
                                    // parsed again here.
                                    val funcJson = JSONObject(dataObj.getString(JSON_FUNCTION))
                                    if (funcJson.has(JSON_USER_DATA)) {
                                        gson.fromJson(funcJson.getString(JSON_USER_DATA), UserProfile::class.java)
                                    } else {
                                        null
                                    }
                                }

                                if(userDataString != null) {
                                    val imageURL = GraphQLAPI.verifyUrl(userDataString.avatarUrl)
                                    // imageChanged is set only when the checked avatar URL differs
                                    // from the one already held.
                                    if (imageURL != userData.avatarUrl) {
                                        userData.imageChanged = true
                                        userData.avatarUrl = imageURL
                                    }
                                    userData.birthdate = userDataString.birthdate
                                    userData.countryId = userDataString.countryId
                                    userData.countryName = userDataString.countryName
                                    userData.publicId = userDataString.publicId
                                    userData.userId = userDataString.userId
                                    userData.name = userDataString.name
                                    userData.stateId = userDataString.stateId
                                    userData.stateInitials = userDataString.stateInitials
                                    userData.cityId = userDataString.cityId
                                    userData.cityName = userDataString.cityName

                                    // An email missing from the reply keeps the existing value.
                                    if(userDataString.email != null)
                                        userData.email = userDataString.email!!

                                    userData.verified = userDataString.verified
                                    userData.passwordDefined = userDataString.passwordDefined

                                    // The cover fields are updated only when the reply contains a
                                    // cover.
                                    userDataString.cover?.let { cover ->
                                        userData.coverUrl =  GraphQLAPI.verifyUrl(cover.fullUrl)
                                        userData.coverPosition = cover.coverPosition.toInt()
                                    }
                                }
                                listener?.onUserImageResult(userData, CitySearchError.NO_ERROR)
                            }
                            else {
                                // A non-2xx status is reported as INTERNAL_ERROR.
                                listener?.onUserImageResult(UserProfile(), CitySearchError.INTERNAL_ERROR)
                            }
                        }
                    }

                })

            }
        }
        else
            listener?.onUserImageResult(UserProfile(), CitySearchError.INTERNAL_ERROR)
    }
}
