package com.fennenex.cifraclub.core

/** Why a load failed: no connection, or the server answered with an error. */
enum class ErrorType { NETWORK, SERVER }
