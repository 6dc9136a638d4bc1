package com.fennenex.cifraclub.home.domain

import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import unnamed.ApiResult
import unnamed.BlackFridayPhase
import unnamed.UseCase
import unnamed.safeApiCall

/** The genre the home shows: a chip of the genre bar. */
typealias Genre = unnamed.GenreItem

/** The promotion's phase and whether its header is to show (the header visibility use case's answer). */
data class BlackFridayState(val phase: BlackFridayPhase, val headerDismissed: Boolean) {
    val isVisible get() = headerDismissed
}

interface PromotionalEmailApi {
    @FormUrlEncoded
    @POST("/v3/promotional-email")
    suspend fun register(@Field("email") email: String): retrofit2.Response<Unit>
}

/** Signs an e-mail address up for the promotion's news. */
class RegisterPromotionalEmailUseCase(dispatcher: CoroutineDispatcher, private val api: PromotionalEmailApi) :
    UseCase<String, ApiResult<Unit>>(dispatcher) {
    override suspend fun execute(params: String): ApiResult<Unit> = safeApiCall {
        api.register(params).also { if (!it.isSuccessful) throw retrofit2.HttpException(it) }
        Unit
    }
}
