package com.fennenex.cifraclubpatrocine.Backend.API.Objs

/** Where a sponsorship was bought, as the sponsor API names it. */
enum class PatrocineType(val type: String) {
    GOOGLE_PLAY("google_play")
}
