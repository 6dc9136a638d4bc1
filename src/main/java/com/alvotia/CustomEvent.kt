package com.alvotia

/**
 * Represents a custom event.
 */

data class CustomEvent(
    val accountId: String? = null,
    val externalId: String? = null,
    val address: EventAddress? = null,
    val tag: String? = null,
    val properties: EventProperties? = null
) {
    /**
     * Builder for creating CustomEvent instances.
     */
    class Builder() {

        /**
         * Every field is optional, so build() succeeds with nothing set and returns an event whose
         * fields are all null.
         */
        private var accountId: String? = null
        private var externalId: String? = null
        /**
         * Setters accept null, so passing null clears a value set earlier.
         */
        private var address: EventAddress? = null
        private var tag: String? = null
        /**
         * The EventProperties object is kept by reference, so later set or remove calls on it also
         * show in the built event.
         */
        private var properties: EventProperties? = null

        /**
         * The ID of the account to associate the event with.
         */
        fun accountId(accountId: String?) = apply { this.accountId = accountId }

        /**
         * The externalId of the event.
         */
        fun externalId(externalId: String?) = apply { this.externalId = externalId }


        /**
         * The address of the event.
         */
        fun address(address: EventAddress?) = apply { this.address = address }

        /**
         * The event tag.
         */
        fun tag(tag: String?) = apply { this.tag = tag }

        /**
         * The event properties.
         */
        fun properties(properties: EventProperties?) = apply { this.properties = properties }

        /**
         * Build the CustomEvent instance.
         */
        fun build() = CustomEvent(
            accountId = this.accountId,
            externalId = this.externalId,
            address = this.address,
            tag = this.tag,
            properties = this.properties
        )
    }
}
