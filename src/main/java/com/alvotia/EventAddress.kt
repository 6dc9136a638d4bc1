package com.alvotia

import java.util.Locale

/**
 * An address attached to an event (onboarding, custom event, payment addresses). Every field is
 * optional.
 */
data class EventAddress @JvmOverloads constructor(
    val locale: Locale? = null,
    val countryCode: String? = null,
    val countryName: String? = null,
    val stateName: String? = null,
    val cityName: String? = null,
    val neighborhoodName: String? = null,
    val streetNumber: String? = null,
    val streetName: String? = null,
    val zipCode: String? = null,
    val addressLine: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
)
