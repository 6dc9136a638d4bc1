package com.fennenex.loginccid.Enums

/** How the user signed in; stored by its ordinal. */
enum class AuthProviderType {
    CCID, GOOGLE, FACEBOOK, APPLE;

    companion object {
        /** An unknown ordinal reads as an account (e-mail) login. */
        fun fromOrdinal(ordinal: Int): AuthProviderType = values().getOrElse(ordinal) { CCID }
    }
}
