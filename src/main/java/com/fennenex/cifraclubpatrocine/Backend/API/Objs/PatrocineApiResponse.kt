package com.fennenex.cifraclubpatrocine.Backend.API.Objs

/** The sponsor API's answers to a validation, by HTTP status. */
enum class PatrocineApiResponse(val code: Int) {
    SUCCESS(200),
    SUCCESS_NO_CONTENT(204),
    ALREADY_LINKED(409),
    ERROR(0)
}
