/*
 * Holds a coordinate pair and optional timestamp, which the Location constructor fills from the
 * location's time.
 */
package com.alvotia

import android.location.Location

data class EventLocation @JvmOverloads constructor(
    val latitude: Double,
    val longitude: Double,
    val timestamp: Long? = null
) {
    constructor(location: Location) : this(
        latitude = location.latitude,
        longitude = location.longitude,
        timestamp = location.time
    )
}
