/*
 * Maps error code names from server responses to the string resources shown to the user. Each
 * constant carries the resource id of its message. Several constants share one message: four use
 * R.string.genericError, and UNAUTHORIZED reuses the invalid-password text. getApiCodeByString
 * turns a code name read from a response back into a constant and falls back to INTERNAL_ERROR for
 * any name it does not know.
 */
package com.fennenex.loginccid.Backend.API

import com.fennenex.cifraclub.R

/**
 * resource is an Android string resource id, so callers need a Context to turn it into text.
 */
enum class ApiCode(val resource: Int) {
    DUPLICATED_EMAIL(R.string.duplicatedEmail),
    INVALID_EMAIL(R.string.invalidEmail),
    INVALID_EMAIL_MATCH(R.string.invalidEmailMatch),
    CONNECT_ERROR(R.string.connectError),
    NO_ERROR(R.string.noError),
    INTERNAL_ERROR(R.string.genericError),
    /**
     * BAD_REQUEST, INTERNAL_ERROR, SERVICE_UNAVAILABLE and NOT_FOUND all show the same generic
     * text, so the user cannot tell them apart.
     */
    BAD_REQUEST(R.string.genericError),
    INVALID_NAME(R.string.invalidName),
    INVALID_PASSWORD(R.string.invalidPassword),
    /**
     * Shares the invalid-password message, so a rejected login reads the same as a bad password.
     */
    UNAUTHORIZED(R.string.invalidPassword),
    IMAGE_NOT_UPLOADED(R.string.imageNotUploaded),
    SERVICE_UNAVAILABLE(R.string.genericError),
    NOT_FOUND(R.string.genericError),
    SUSPENDED_USER(R.string.suspendedUser),
    USER_NOT_FOUND(R.string.userNotFound),
    DUPLICATED_REG_ID(R.string.duplicatedRegId),
    INVALID_CATEGORY(R.string.invalidCategory),
    INVALID_COVER_POSITION(R.string.invalidCoverPosition),
    TWO_FA_ALREADY_ENABLED(R.string.twoFaAlreadyEnabled),
    INVALID_2FA(R.string.invalid2fa),
    DISABLED_2FA(R.string.disabled2fa),
    INVALID_PASSWORD_SIZE(R.string.invalidPasswordSize),
    REQUIRED_USER_FIELDS(R.string.requiredUserFields),
    REQUIRED_CITY(R.string.requiredCity),
    INVALID_DATE(R.string.invalidDate),
    INVALID_SIZE(R.string.invalidSize),
    EMPTY_OPERATION(R.string.emptyOperation),
    INVALID_USER_PASSWORD(R.string.invalidUserPassword),
    INVALID_PASSWORD_CONFIRMATION(R.string.invalidPasswordConfirmation),
    INVALID_CITY(R.string.invalidCity);

    companion object {
        /**
         * Every one of the 30 constants is matched by its exact, case-sensitive name. Unlike
         * valueOf, this never throws: "UNAUTHORIZED" gives UNAUTHORIZED, while "unauthorized" or
         * any unknown name gives INTERNAL_ERROR. SignUpApiRequest depends on this fallback when a
         * response carries no usable code.
         */
        fun getApiCodeByString(text: String): ApiCode {
            return when (text) {
                DUPLICATED_EMAIL.name -> DUPLICATED_EMAIL
                INVALID_EMAIL.name -> INVALID_EMAIL
                CONNECT_ERROR.name -> CONNECT_ERROR
                NO_ERROR.name -> NO_ERROR
                INTERNAL_ERROR.name -> INTERNAL_ERROR
                BAD_REQUEST.name -> BAD_REQUEST
                INVALID_NAME.name -> INVALID_NAME
                INVALID_PASSWORD.name -> INVALID_PASSWORD
                UNAUTHORIZED.name -> UNAUTHORIZED
                IMAGE_NOT_UPLOADED.name -> IMAGE_NOT_UPLOADED
                SERVICE_UNAVAILABLE.name -> SERVICE_UNAVAILABLE
                NOT_FOUND.name -> NOT_FOUND
                SUSPENDED_USER.name -> SUSPENDED_USER
                DUPLICATED_REG_ID.name -> DUPLICATED_REG_ID
                INVALID_CATEGORY.name -> INVALID_CATEGORY
                INVALID_COVER_POSITION.name -> INVALID_COVER_POSITION
                TWO_FA_ALREADY_ENABLED.name -> TWO_FA_ALREADY_ENABLED
                INVALID_2FA.name -> INVALID_2FA
                DISABLED_2FA.name -> DISABLED_2FA
                INVALID_PASSWORD_SIZE.name -> INVALID_PASSWORD_SIZE
                REQUIRED_USER_FIELDS.name -> REQUIRED_USER_FIELDS
                REQUIRED_CITY.name -> REQUIRED_CITY
                INVALID_DATE.name -> INVALID_DATE
                INVALID_SIZE.name -> INVALID_SIZE
                EMPTY_OPERATION.name -> EMPTY_OPERATION
                INVALID_USER_PASSWORD.name -> INVALID_USER_PASSWORD
                USER_NOT_FOUND.name -> USER_NOT_FOUND
                INVALID_PASSWORD_CONFIRMATION.name -> INVALID_PASSWORD_CONFIRMATION
                INVALID_EMAIL_MATCH.name -> INVALID_EMAIL_MATCH
                INVALID_CITY.name -> INVALID_CITY
                else -> INTERNAL_ERROR
            }
        }
    }
}
