package com.fennenex.cifraclub.feature.listslimit.model

/** The add-songs screen's name for where a list's count stands against its limit. */
typealias ListLimitState = unnamed.LimitState
