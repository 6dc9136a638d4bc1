package com.fennenex.loginccid.Backend.API

import unnamed.StringIds

/**
 * Each code carries the string resource shown to the user. INTERNAL_ERROR, BAD_REQUEST,
 * SERVICE_UNAVAILABLE and NOT_FOUND share the generic message, and UNAUTHORIZED reuses the
 * invalid-password one.
 */
enum class ApiCode(val resource: Int) {
    DUPLICATED_EMAIL(StringIds.duplicatedEmail),
    INVALID_EMAIL(StringIds.invalidEmail),
    INVALID_EMAIL_MATCH(StringIds.invalidEmailMatch),
    CONNECT_ERROR(StringIds.connectError),
    NO_ERROR(StringIds.noError),
    INTERNAL_ERROR(StringIds.genericError),
    BAD_REQUEST(StringIds.genericError),
    INVALID_NAME(StringIds.invalidName),
    INVALID_PASSWORD(StringIds.invalidPassword),
    UNAUTHORIZED(StringIds.invalidPassword),
    IMAGE_NOT_UPLOADED(StringIds.imageNotUploaded),
    SERVICE_UNAVAILABLE(StringIds.genericError),
    NOT_FOUND(StringIds.genericError),
    SUSPENDED_USER(StringIds.suspendedUser),
    USER_NOT_FOUND(StringIds.userNotFound),
    DUPLICATED_REG_ID(StringIds.duplicatedRegId),
    INVALID_CATEGORY(StringIds.invalidCategory),
    INVALID_COVER_POSITION(StringIds.invalidCoverPosition),
    TWO_FA_ALREADY_ENABLED(StringIds.twoFaAlreadyEnabled),
    INVALID_2FA(StringIds.invalid2fa),
    DISABLED_2FA(StringIds.disabled2fa),
    INVALID_PASSWORD_SIZE(StringIds.invalidPasswordSize),
    REQUIRED_USER_FIELDS(StringIds.requiredUserFields),
    REQUIRED_CITY(StringIds.requiredCity),
    INVALID_DATE(StringIds.invalidDate),
    INVALID_SIZE(StringIds.invalidSize),
    EMPTY_OPERATION(StringIds.emptyOperation),
    INVALID_USER_PASSWORD(StringIds.invalidUserPassword),
    INVALID_PASSWORD_CONFIRMATION(StringIds.invalidPasswordConfirmation),
    INVALID_CITY(StringIds.invalidCity);

    companion object {
        /**
         * Maps a server error code to its constant by exact, case-sensitive name. A constant can
         * only be returned here once it also has its own branch below.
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
                else -> INTERNAL_ERROR
            }
        }
    }
}
