/*
 * Gson model of a link-account response holding an error string or the new and old accounts, each
 * left null when its JSON key is missing.
 */
package com.fennenex.cifraclubpatrocine.Backend.API.Objs

import com.google.gson.annotations.SerializedName

class LinkedAccount {

    @SerializedName("error")
    var error: String? = null
        private set

    @SerializedName("new")
    var newAccount: PatrocineAccount? = null
        private set

    @SerializedName("old")
    var oldAccount: PatrocineAccount? = null
        private set
}
