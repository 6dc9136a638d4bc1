package unnamed

/**
 * The price test group that remote configuration assigns ("patrocine_price_type"); an unknown name
 * falls back to A.
 */
enum class PriceType {
    A;

    companion object {
        fun fromString(name: String): PriceType = values().firstOrNull { it.name.equals(name, true) } ?: A
    }
}
