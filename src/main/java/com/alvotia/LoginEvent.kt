package com.alvotia

/**
 * A data class for the LoginEvent. Represents the attributes of an Login Event request.
 *
 * This data class is immutable.
 *
 * @param accountId The account Id used in the particular Login Event.
 * @param externalId (Optional) An id that can be used to identify this data inside the host
 * application.
 * @param location (Optional) represents some location data (e.g current latitude and longitude).
 * @param status (Optional) A login status that can be used to qualify the event.
 * @param tag (Optional) A tag can be used to identify this *LoginEvent*'s context inside the host
 * application.
 * @param properties (Optional) An **EventProperties** object containing any information you may
 * need.
 *
 * @see Alvotia.sendLoginEvent
 */
data class LoginEvent(
    val accountId: String,
    val externalId: String? = null,
    val location: EventLocation? = null,
    val status: String? = null,
    val tag: String? = null,
    val properties: EventProperties? = null,
) {
    /**
     * Mutable counterpart of LoginEvent. Each setter overwrites its field and returns this builder
     * so calls can be chained; the last call for a field wins.
     */
    class Builder {
        private var accountId: String? = null
        private var externalId: String? = null
        private var location: EventLocation? = null
        private var status: String? = null
        private var tag: String? = null
        private var properties: EventProperties? = null

        fun accountId(accountId: String?) = apply { this.accountId = accountId }
        fun externalId(externalId: String?) = apply { this.externalId = externalId }
        fun location(location: EventLocation?) = apply { this.location = location }
        fun status(status: String?) = apply { this.status = status }
        fun tag(tag: String?) = apply { this.tag = tag }
        fun properties(properties: EventProperties?) = apply { this.properties = properties }

        /**
         * accountId is the only required field, so build throws NullPointerException if it was
         * never set or was set to null. Every other unset field stays null, matching the
         * constructor defaults.
         */
        fun build() =
            LoginEvent(
                accountId = accountId!!,
                externalId = externalId,
                location = location,
                status = status,
                tag = tag,
                properties = properties,
            )
    }
}
