/*
 * Checks the user's sponsorship through SponsorService and gives one of three results. It returns
 * true when the call yields a token, false for HTTP statuses 401 through 409, and null for
 * anything else. The caller gets the token only through the callback, either on success or from a
 * 409 error body.
 */
package com.fennenex.cifraclubpatrocine.Backend.API

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.coroutines.withContext

import retrofit2.HttpException

import unnamed.DispatcherProvider
import unnamed.JwtToken
import unnamed.Logger
import unnamed.SponsorService

@StabilityInferred(parameters = 0)
class SponsorRepository(private val sponsorService: SponsorService) {
    suspend fun getUserSponsorshipStatus(onJwtStringReceived: (jwtToken: JwtToken) -> Unit): Boolean? {
        Logger.instance.debug("Validating user sponsorship")
        return try {
            val jwtToken: JwtToken = sponsorService.getSponsorship()
            Logger.instance.debug("Sponsorship ok")
            onJwtStringReceived(jwtToken)
            true
        } catch (e: Exception) {
            Logger.instance.error(e, "Sponsorship failed")
            when {
                e !is HttpException -> null
                e.response() == null -> null
                // Example: a 403 returns false without calling the callback, while a 500 or a
                // network exception returns null.
                e.response()!!.code() !in 401..409 -> null
                else -> {
                    val statusCode = e.response()!!.code()

                    // A conflict response carries the token in its error body
                    if (statusCode == 409) {
                        // The error body is read on the tertiary dispatcher. If the body is
                        // absent, the callback is skipped but the result is still false.
                        withContext(DispatcherProvider.tertiaryDispatcher) {
                            e.response()?.errorBody()?.string()?.let { messageBody ->
                                onJwtStringReceived(JwtToken(messageBody))
                            }
                        }
                    }
                    false
                }
            }
        }
    }
}
