/*
 * Validation result: API response plus optional linked account, type and token.
 */
package com.fennenex.cifraclubpatrocine.Backend.API.Objs

class PatrocineValidateResponse(
    val patrocineApiResponse: PatrocineApiResponse,
    val linkedAccount: LinkedAccount?,
    val type: PatrocineType?,
    val token: String?,

)
