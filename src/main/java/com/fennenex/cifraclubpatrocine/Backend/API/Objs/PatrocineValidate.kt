package com.fennenex.cifraclubpatrocine.Backend.API.Objs

import com.google.gson.annotations.SerializedName

/** The sponsor API's answer to a purchase check: whether the purchase is a live subscription. */
class PatrocineValidate(@SerializedName("valid") private val valid: Boolean) {
    fun isValid(): Boolean = valid
}
