package com.alvotia

/**
 * What Alvotia.generateRequestData hands back: this installation's id and a request token.
 */
data class AlvotiaRequestData(val installationId: String, val requestToken: String)
