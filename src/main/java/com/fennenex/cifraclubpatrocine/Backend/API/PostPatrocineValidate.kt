/*
 * Sends a sponsorship validation request as an Android AsyncTask and turns the HTTP status into a
 * PatrocineValidateResponse. The init block builds the JSON body once and adds each optional field
 * only when it is non-null. doInBackground then posts that body to the sponsor endpoint through
 * CCPatrocineAPI. The status code selects success, already-linked or error, and a LinkedAccount is
 * parsed only in the already-linked case, from the error body.
 */
package com.fennenex.cifraclubpatrocine.Backend.API

import android.os.AsyncTask

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.fennenex.cifraclubpatrocine.Backend.API.Objs.LinkedAccount
import com.fennenex.cifraclubpatrocine.Backend.API.Objs.PatrocineApiResponse
import com.fennenex.cifraclubpatrocine.Backend.API.Objs.PatrocineType
import com.fennenex.cifraclubpatrocine.Backend.API.Objs.PatrocineValidateResponse

import java.io.IOException
import unnamed.CCPatrocineAPI

@StabilityInferred(parameters = 0)
class PostPatrocineValidate constructor(expirationDate: String?, type: PatrocineType, token: String, confirmed: Boolean?, packageName: String, productId: String?, subType: String?) : AsyncTask<String?, Int?, PatrocineValidateResponse?>() {
    val type: PatrocineType
    val token: String
    private val packageName: String
    val productId: String?
    val subType: String?
    val params: JsonObject = JsonObject()
    val EXPIRATION_DATE_ID = "expirationDate"
    val TYPE_ID = "type"
    val TOKEN_ID = "token"
    val CONFIRMED_ID = "confirmed"
    val PRODUCT_ID = "productId"
    val APP_ID = "app"
    val SUBTYPE_ID = "subType"
    public override fun doInBackground(vararg strings: String?): PatrocineValidateResponse? {
        var patrocineRequestResponse: PatrocineValidateResponse? = null
        try {
            val response = CCPatrocineAPI
                    .get(SPONSOR)
                    .postPatrocineValidate(SPONSOR, params)
                    .execute()
            // Only the error body is read here, and it is used only when the status is
            // ALREADY_LINKED.
            val json = response.errorBody()?.string()
            val code = response.code()
            var apiResponse: PatrocineApiResponse
            var account: LinkedAccount? = null
            // Both success codes map to SUCCESS with no account. Any code other than these and
            // ALREADY_LINKED becomes ERROR.
            if (code == PatrocineApiResponse.SUCCESS_NO_CONTENT.code || code == PatrocineApiResponse.SUCCESS.code) {
                apiResponse = PatrocineApiResponse.SUCCESS
            } else if (code == PatrocineApiResponse.ALREADY_LINKED.code) {
                apiResponse = PatrocineApiResponse.ALREADY_LINKED
                account = Gson().fromJson(json, LinkedAccount::class.java)
            } else {
                // Erro
                apiResponse = PatrocineApiResponse.ERROR
            }
            patrocineRequestResponse = PatrocineValidateResponse(apiResponse, account, type, token)
        } catch (e: IOException) {
            // Erro
            e.printStackTrace()
            // A network failure yields ERROR with a null type and token, while the status-code
            // path keeps both.
            patrocineRequestResponse = PatrocineValidateResponse(PatrocineApiResponse.ERROR, null, null, null)
        }
        return patrocineRequestResponse
    }

    fun getPackageName(): String {
        return packageName
    }

    companion object {
        private val SPONSOR = "sponsor"
    }

    /**
     * This block is declared after the key-name properties and params, so it runs after their
     * initializers and must stay below them. Example: with expirationDate, confirmed, productId
     * and subType all null, the body holds only type, token and app.
     */
    init {
        if (expirationDate != null) {
            params.addProperty(EXPIRATION_DATE_ID, expirationDate)
        }
        params.addProperty(TYPE_ID, type.type)
        params.addProperty(TOKEN_ID, token)
        if (confirmed != null) {
            params.addProperty(CONFIRMED_ID, confirmed)
        }
        if (productId != null) {
            params.addProperty(PRODUCT_ID, productId)
        }
        params.addProperty(APP_ID, packageName)
        if (subType != null) {
            params.addProperty(SUBTYPE_ID, subType)
        }
        this.type = type
        this.token = token
        this.packageName = packageName
        this.productId = productId
        this.subType = subType
    }
}
