/*
 * Sends a GraphQL CreateUser mutation to register a user, with optional avatar and cover images,
 * and reports the result through a listener. run first sets data.picture and data.cover.
 * getParamsFromData then serializes data into the mutation variables, so that order must be kept.
 * With images the request goes out as multipart parts; without them it is a plain JSON body. The
 * shared callback parses the reply into a UserProfile and an ApiCode, and finishes the login when
 * the reply has no errors.
 */
package com.fennenex.loginccid.Backend.API

import android.content.Context
import android.net.Uri

import com.google.gson.Gson
import com.fennenex.loginccid.Backend.SignUpData

import java.io.File
import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.AnalyticsHelper
import unnamed.AuthManager
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import unnamed.UserProfile

/**
 * data is changed by run (picture and cover), so the same instance should not be reused for
 * another request at the same time.
 */
class SignUpApiRequest constructor(val data: SignUpData, val context: Context, val listener: OnSignUpListener?) : Runnable {
    private val MULTIPART = "multipart/form-data"
    private val SIMPLEPART = "application/json"
    private val PART_IMAGE = "image/*"
    private val PART_TEXT = "title/plain"
    private val URL = "https://id.accounts.example/api/graphql/"

    /**
     * Analytics label set in run and read in the callback; null means no images and logs
     * "without_images".
     */
    private var logImageString: String? = null

    /**
     * Keeps its own escaped quotes, so it can be spliced as a JSON string value without extra
     * quoting; the titles below follow the same rule.
     */
    private val QUERY = "\"mutation CreateUser(\$input: CreateUserMutationInput!) { createUser(input: \$input) { jwtToken,clientMutationId,user{avatarUrl,birthdate,cityID,cityName,countryID,countryName,email,id,name,stateID,stateInitials,userID,cover{fullUrl,coverPosition},passwordDefined,verified} } }\""

    private val IMAGE_NAME = "pic"
    private val COVER_NAME = "cover"

    private val OPERATION_TITLE = "\"operationName\""
    private val OPERATION = "\"CreateUser\""
    private val QUERY_TITLE = "\"query\""
    private val VARIABLES_TITLE = "\"variables\""
    private val INPUT_TITLE = "\"input\""

    private val JSON_DATA = "data"
    private val JSON_FUNCTION = "createUser"
    private val JSON_USER_DATA = "user"
    private val JSON_TOKEN = "jwtToken"
    private val JSON_ERROR = "errors"
    private val JSON_ERROR_EXTENSION = "extensions"
    private val JSON_CODE = "code"
    private val LOG_NO_IMAGES = "without_images"

    private val gson = Gson()

    /**
     * Shared by the multipart and the plain request paths.
     */
    private val callback = object : Callback<String> {
        override fun onFailure(call: Call<String>?, t: Throwable?) {
            listener?.onSignUpResult(UserProfile(), ApiCode.CONNECT_ERROR)
        }

        // A null response calls no listener at all.
        override fun onResponse(call: Call<String>?, response: Response<String>?) {
            response?.run {
                var user = UserProfile()
                var token = ""
                var error = ""

                // A non-2xx status or a null body gives INTERNAL_ERROR with an empty UserProfile,
                // and sign-up analytics are logged only on this success path.
                if (isSuccessful && body() != null) {
                    AnalyticsHelper.logSignUp(logImageString ?: LOG_NO_IMAGES)
                    val root = JSONObject(body().toString())

                    // optString returns "null" both for a missing key and for a JSON null, so this
                    // one comparison skips both cases.
                    if((root.optJSONObject(JSON_DATA)?.optString(JSON_FUNCTION, "null") ?: "null") != "null") {
                        val apiReturn = JSONObject(root.getJSONObject(JSON_DATA).getString(JSON_FUNCTION))

                        if(apiReturn.has(JSON_TOKEN))
                            token = apiReturn.getString(JSON_TOKEN)

                        if(apiReturn.has(JSON_USER_DATA)) {
                            // The token and the user are each taken only if present, so either can
                            // stay at its default.
                            user = gson.fromJson<UserProfile>(apiReturn.getString(JSON_USER_DATA), UserProfile::class.java)
                            user.cover?.run {
                                user.coverUrl = GraphQLAPI.verifyUrl(fullUrl)
                                // cover.coverPosition is converted to an Int and copied onto the
                                // profile, next to the checked cover URL.
                                user.coverPosition = coverPosition.toInt()
                            }
                            user.avatarUrl = GraphQLAPI.verifyUrl(user.avatarUrl)
                        }
                    }

                    val errorArray = if(root.has(JSON_ERROR)) root.getJSONArray(JSON_ERROR) else JSONArray()
                    // Only the first error is read. If it has no extensions, or its code is the
                    // text "null", error stays empty and maps to INTERNAL_ERROR.
                    if(errorArray.length() > 0) {
                        val jsonError = JSONObject(root.getJSONArray(JSON_ERROR).get(0).toString())
                        if(jsonError.has(JSON_ERROR_EXTENSION)) {
                            val jsonErrorExtension = jsonError.getJSONObject(JSON_ERROR_EXTENSION)
                            if(jsonErrorExtension.getString(JSON_CODE) != "null")
                                error = jsonErrorExtension.getString(JSON_CODE)
                        }
                    } else if(errorArray.length() == 0) {
                        error = ApiCode.NO_ERROR.name
                        AuthManager.completeLogin(token, user)
                    }

                    listener?.onSignUpResult(user, ApiCode.getApiCodeByString(error))
                }
                else listener?.onSignUpResult(user, ApiCode.INTERNAL_ERROR)
            }
        }
    }

    interface OnSignUpListener {
        fun onSignUpResult(user: UserProfile, error: ApiCode)
    }

    /**
     * Every text body is labelled application/json, whatever partString holds.
     */
    private fun createPartFromString(partString: String): RequestBody = RequestBody.create(MediaType.parse(SIMPLEPART), partString)

    private fun getParamsFromData(): RequestBody{
        val jsonInput = Gson().toJson(data)
        // For a serialized input {"name":"A"} this yields {"operationName" : "CreateUser","query":
        // "mutation ...","variables": {"input": {"name":"A"}}}. Default Gson omits null fields, so
        // null values in data never reach the input.
        val jsonString = String.format("{"+OPERATION_TITLE+" : "+ OPERATION +","+ QUERY_TITLE+": "+QUERY+","+ VARIABLES_TITLE+": %s}", String.format("{"+ INPUT_TITLE+": %s}", jsonInput))

        return createPartFromString(jsonString)
    }

    private fun prepareExternalFilePart(partName: String, filePath: String): MultipartBody.Part {
        val file = File(filePath)
        return prepareFilePart(partName, file)
    }

    private fun prepareInternalFilePart(partName: String, fileUri: Uri): MultipartBody.Part{
        // Only the URI's path is used as a filesystem path.
        val file = File(fileUri.path)
        return prepareFilePart(partName, file)
    }

    /**
     * Makes a form-data part whose field name is partName and whose filename is the file's own
     * name; the file bytes are read when OkHttp writes the request.
     */
    private fun prepareFilePart(partName: String, file: File): MultipartBody.Part {
        val reqFile = RequestBody.create(MediaType.parse(PART_IMAGE), file)
        return MultipartBody.Part.createFormData(partName, file.name, reqFile)
    }

    @Override
    override fun run() {
        // Checking the flag clears it; an interrupted thread sends nothing and gets no callback.
        if(!Thread.interrupted()) {
            val imageParts = ArrayList<MultipartBody.Part>()

            if (data.imageURI != null || data.coverPath != null) {
                if (data.imageURI != null) {
                    logImageString = AnalyticsHelper.imageLogLabel()

                    data.picture = IMAGE_NAME
                    imageParts.add(prepareInternalFilePart(IMAGE_NAME, data.imageURI!!))
                }

                if (data.coverPath != null) {
                    // If both images are present, the cover label overwrites the avatar label, so
                    // analytics record only the cover.
                    logImageString = AnalyticsHelper.coverLogLabel()

                    // The input names the multipart part carrying each file, so these fields must
                    // be set before getParamsFromData serializes data.
                    data.cover = COVER_NAME
                    imageParts.add(prepareExternalFilePart(COVER_NAME, data.coverPath!!))
                }

                // A new Retrofit stack is built on every run, with its Content-Type chosen by the
                // branch.
                val services = RetrofitConfig(URL, MULTIPART).createService()
                services?.postSignUpWithImage(imageParts, getParamsFromData())?.enqueue(callback)
            } else {
                // Clears part names left over from an earlier multipart attempt; as nulls they are
                // left out of the serialized input.
                data.picture = null
                data.cover = null

                val services = RetrofitConfig(URL, SIMPLEPART).createService()
                services?.postSignUp(getParamsFromData())?.enqueue(callback)
            }
        }
    }
}
