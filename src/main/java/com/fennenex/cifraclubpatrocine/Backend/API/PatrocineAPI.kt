package com.fennenex.cifraclubpatrocine.Backend.API

/** The sponsor API client under the name the subscription managers use. */
typealias PatrocineAPI = unnamed.CCPatrocineAPI
