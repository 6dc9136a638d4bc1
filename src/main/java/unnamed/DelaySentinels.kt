package unnamed

val CLOSED_EMPTY = BracketedSymbol("CLOSED_EMPTY")

val REMOVED_TASK = BracketedSymbol("REMOVED_TASK")

// Converts milliseconds to nanoseconds, saturating at Long.MAX_VALUE
internal fun Long.toNanos(): Long =
    when {
        this <= 0L -> 0L
        // Any larger value would overflow when multiplied by 1_000_000.
        this >= 9_223_372_036_854L -> Long.MAX_VALUE
        else -> this * 1_000_000L
    }
