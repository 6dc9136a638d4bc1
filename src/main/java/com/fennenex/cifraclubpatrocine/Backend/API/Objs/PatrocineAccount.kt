/*
 * Gson model of one account whose fields start as empty strings and are filled from the matching
 * JSON keys, with loginType read into type.
 */
package com.fennenex.cifraclubpatrocine.Backend.API.Objs

import com.google.gson.annotations.SerializedName

class PatrocineAccount {

    @SerializedName("userId")
    val userId: String = ""

    @SerializedName("email")
    val email: String = ""

    @SerializedName("name")
    val name: String = ""

    @SerializedName("loginType")
    val type: String = ""
}
