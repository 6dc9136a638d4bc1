package com.fennenex.cifraclubpatrocine.Backend.API.Objs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A one-time product offered for purchase. */
@Parcelize
class PatrocineProduct(val id: String = "") : Parcelable
